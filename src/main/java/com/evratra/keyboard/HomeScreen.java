/*
 * Start screen with a start button leading to EnableScreen, a rate button opening a store listing,
 * and a native ad slot. The native ad is requested in onCreate. If it fails, an f_2 banner with
 * the banner unit id takes its place in adContainer. Back is overridden to open AppsClass instead
 * of closing this activity.
 */
package com.evratra.keyboard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;

public class HomeScreen extends Activity {

	TextView titleView, subtitleView;
	LinearLayout startButton, rateButton;
	NativeAd nativeAd;

	@Override
	public void onBackPressed() {
		// Because super is not called, this screen is not finished and stays beneath AppsClass.
		final Intent launchIntent = new Intent(getApplicationContext(), AppsClass.class);
		startActivity(launchIntent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		final LinearLayout adContainer = findViewById(R.id.adContainer);

		nativeAd=new NativeAd(this, getString(R.string.fb_native_ad));

		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				f_2 admobBanner=new f_2(HomeScreen.this);
				admobBanner.setAdUnitId(getString(R.string.banner_id));

				try {
					if (adContainer != null) {
						adContainer.removeAllViews();
						adContainer.addView(admobBanner);
					}
				} catch (Exception e) {
				}

				admobBanner.setAdSize(e_2.g);
				admobBanner.a(new d_2.a().a());
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// adContainer is null-checked because findViewById returns null when the layout
				// has no view with that id.
				if (adContainer != null) {
					View adView = NativeAdView.render(HomeScreen.this, nativeAd);
					adContainer.addView(adView);
				}
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}
		});

		nativeAd.loadAd();

		titleView = findViewById(R.id.tv1);
		subtitleView = findViewById(R.id.tv2);

		startButton = findViewById(R.id.start);
		rateButton = findViewById(R.id.rate);

		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ApplicationClass application=(ApplicationClass)getApplication();
				// showAds is false, so EnableScreen starts at once without an interstitial. This
				// screen is not finished and remains below it.
				application.showAdThenLaunch(HomeScreen.this,new Intent(getApplicationContext(), EnableScreen.class),false);
			}
		});

		rateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The market: URI needs an app that can handle it. If startActivity throws, for
				// example ActivityNotFoundException, the https page is opened instead.
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Studio"));
					startActivity(intent);
				} catch (Exception e) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
					startActivity(intent);
				}
			}
		});

	}

	@Override
	protected void onDestroy() {
		nativeAd.destroy();
		super.onDestroy();
	}
}
