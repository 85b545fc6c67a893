// Stand-in for the Google ads SDK's ad request, under its obfuscated name, built by d_2.a.
package com.google.android.gms.ads;

public class d_2 {
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
