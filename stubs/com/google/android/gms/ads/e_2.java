// Stand-in for the Google ads SDK's ad sizes, under its obfuscated name: g is the banner's size.
package com.google.android.gms.ads;

public class e_2 {
    public static final e_2 g = new e_2();
}
