// Stand-in for the Google ads SDK's interstitial, under its obfuscated name. a(d_2) loads: the ad is
// loaded later on the main looper, and only while the device reports a connected network. b()
// shows a blank ad that is closed at once (c() on the listener, posted to the main looper); it is
// not loaded again until the next a(d_2).
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class i {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private b_2 listener;
    private boolean loaded;

    public i(Context context) {
        this.context = context;
    }

    public void a(String adUnitId) {
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        mainHandler.post(() -> loaded = connected);
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        loaded = false;
        mainHandler.post(() -> listener.c());
    }
}
