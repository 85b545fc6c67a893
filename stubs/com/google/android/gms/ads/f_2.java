// Stand-in for the Google ads SDK's banner view, under its obfuscated name: a plain labelled block.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class f_2 extends TextView {
    public f_2(Context context) {
        super(context);
        setText("Ad");
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0xFF455A64);
        setPadding(24, 24, 24, 24);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void a(d_2 request) {
    }
}
