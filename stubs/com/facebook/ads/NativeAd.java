// Stand-in for the Audience Network SDK's NativeAd: loads as StandInAd says; NativeAdView draws it.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends StandInAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(context);
    }
}
