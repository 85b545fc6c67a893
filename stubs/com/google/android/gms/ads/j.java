// Stand-in for the Google ads SDK's set-up call, under its obfuscated name: nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class j {
    public static void a(Context context) {
    }
}
