/*
 * Keeps app-wide interstitial ads and decides, for each screen change requested through
 * showAdThenLaunch, whether an ad plays before the next activity starts. onCreate initializes both
 * ad SDKs, builds the backup pair in loadInterstitials, then builds the primary pair, and starts a
 * load on each. The activity, intent and flags from the latest showAdThenLaunch call are stored in
 * fields. Every ad callback reads those fields, so it starts whatever launch was requested last. A
 * second call before an ad closes replaces the target that callback will open.
 */
package com.evratra.keyboard;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.j;

public class ApplicationClass extends Application {

    /**
     * Target of the pending launch. It is set only by showAdThenLaunch and read later by the ad
     * callbacks, which may run long after that call returns.
     */
    Activity currentActivity;
    Intent launchIntent;
    boolean showAds;
    InterstitialAd audienceInterstitial, audienceBackupInterstitial;
    i admobInterstitial, admobBackupInterstitial;
    /**
     * Each showAdThenLaunch call resets this to false, and the callbacks start the saved intent
     * only while it is false.
     */
    boolean launchPending;
    ApplicationClass instance;
    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(this);

        j.a(getApplicationContext());

        instance=this;

        // The backup pair is created before the primaries below, but showAdThenLaunch still checks
        // each network's primary first.
        loadInterstitials();


        audienceInterstitial = new InterstitialAd(this, getString(R.string.fb_inter_id));
        audienceInterstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The reload comes before the launch so that the next showAdThenLaunch call has an
                // ad ready. The user then continues to the saved screen.
                audienceInterstitial.loadAd();

                if (!launchPending)
                    currentActivity.startActivity(launchIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        audienceInterstitial.loadAd();


        admobInterstitial = new i(this);
        admobInterstitial.a(getResources().getString(R.string.inter_id));
        admobInterstitial.a(new b_2() {
            @Override
            public void c() {
                super.c();

                // Repeats the same a(...) request made at creation, then starts the saved intent,
                // the same way the Audience Network dismissal handler does.
                admobInterstitial.a(new d_2.a().a());

                if (!launchPending)
                    currentActivity.startActivity(launchIntent);
            }
        });
        admobInterstitial.a(new d_2.a().a());
    }

    /**
     * Uses the same ad unit strings as the primaries. A backup is shown only when its primary
     * reports no loaded ad, for example while the primary is still reloading after being
     * dismissed.
     */
    void loadInterstitials() {
        audienceBackupInterstitial = new InterstitialAd(this, getString(R.string.fb_inter_id));
        audienceBackupInterstitial.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                audienceBackupInterstitial.loadAd();

                if (!launchPending)
                    currentActivity.startActivity(launchIntent);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        audienceBackupInterstitial.loadAd();

        admobBackupInterstitial = new i(this);
        admobBackupInterstitial.a(getResources().getString(R.string.inter_id));
        admobBackupInterstitial.a(new b_2() {
            @Override
            public void c() {
                super.c();

                admobBackupInterstitial.a(new d_2.a().a());

                if (!launchPending)
                    currentActivity.startActivity(launchIntent);
            }
        });
        admobBackupInterstitial.a(new d_2.a().a());
    }


    // Shows the first loaded interstitial; the launch then happens when the ad is closed.
    // Without a loaded ad, or with ads off, the intent is started right away.
    void showAdThenLaunch(final Activity currentActivity, final Intent launchIntent, final boolean showAds) {
        // These are stored before any ad shows because the callbacks run later and read the
        // fields, not these parameters.
        this.currentActivity = currentActivity;
        this.launchIntent=launchIntent;
        this.showAds=showAds;

        launchPending=false;

        if (!showAds) {
            currentActivity.startActivity(launchIntent);
            return;
        }

        // Preference order is the Audience primary, the Audience backup, admobInterstitial, then
        // admobBackupInterstitial. For example, if only admobBackupInterstitial.a() is true, the
        // fourth branch runs and the launch waits for that object's callback c().
        if (audienceInterstitial.isAdLoaded()) {
            audienceInterstitial.show();
        } else if (audienceBackupInterstitial.isAdLoaded()) {
            audienceBackupInterstitial.show();
        } else if (admobInterstitial.a()) {
            admobInterstitial.b();
        } else if (admobBackupInterstitial.a()) {
            admobBackupInterstitial.b();
        } else {
            currentActivity.startActivity(launchIntent);
        }
    }

}
