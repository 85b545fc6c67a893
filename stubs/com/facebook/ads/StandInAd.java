// Stand-in for the Audience Network SDK's loading: a load succeeds only while the device reports a
// connected network, and its callback arrives later on the main looper, as from the real SDK, unless
// destroy() comes first.
package com.facebook.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

abstract class StandInAd<L extends AdListener> implements Ad {
    final Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    L listener;
    boolean loaded;

    StandInAd(Context context) {
        this.context = context;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        final boolean connected = network != null && network.isConnected();
        mainHandler.post(() -> {
            loaded = connected;
            if (connected) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError());
            }
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
