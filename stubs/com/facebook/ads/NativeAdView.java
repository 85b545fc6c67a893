// Stand-in for the Audience Network SDK's NativeAdView: a loaded native ad is a plain labelled block.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeAdView {
    public static View render(Context context, NativeAd nativeAd) {
        TextView view = new TextView(context);
        view.setText("Sponsored");
        view.setTextColor(0xFF000000);
        view.setBackgroundColor(0xFFFFE082);
        view.setPadding(24, 48, 24, 48);
        return view;
    }
}
