// Stand-in for the Google ads SDK's ad listener, under its obfuscated name: c() is called when an
// interstitial is closed.
package com.google.android.gms.ads;

public class b_2 {
    public void c() {
    }
}
