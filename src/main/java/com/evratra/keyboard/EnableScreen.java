/*
 * First setup screen, which asks the user to enable this app's input method in system settings and
 * offers the Next button only once it is enabled. isImeEnabled scans the enabled input methods for
 * this package, and both onResume and the settings result use it to toggle nextButton. A native ad
 * loads into adContainer, with an f_2 banner as the fallback when it fails. Both buttons move on
 * to SelectScreen through ApplicationClass.showAdThenLaunch; only Next allows an interstitial
 * first.
 */
package com.evratra.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;

import java.util.List;

public class EnableScreen extends Activity {

	/**
	 * Matches by package name, so any input method declared in this package counts. An empty list
	 * yields false.
	 */
	public boolean isImeEnabled() {
		final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		final List<InputMethodInfo> inputMethods = imm.getEnabledInputMethodList();
		for (InputMethodInfo inputMethod : inputMethods) {
			if (inputMethod.getPackageName().equals(this.getPackageName())) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 2000 is the request code used when opening the input method settings
		if (requestCode == 2000) {
			// On return from settings, Next appears only if the user really enabled the input
			// method there.
			if (isImeEnabled())
				nextButton.setVisibility(View.VISIBLE);
			else
				nextButton.setVisibility(View.GONE);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	Button enableButton, nextButton;
	NativeAd nativeAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enable);

		final LinearLayout adContainer = findViewById(R.id.adContainer);

		nativeAd=new NativeAd(this, getString(R.string.fb_native_ad));

		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				// Fallback for a failed native ad: an f_2 view gets the banner unit id and
				// replaces anything already in adContainer, then its a(...) request is made.
				f_2 admobBanner=new f_2(EnableScreen.this);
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
				if (adContainer != null) {
					View adView = NativeAdView.render(EnableScreen.this, nativeAd);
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

		enableButton = findViewById(R.id.enable);
		nextButton = findViewById(R.id.next);
		nextButton.setVisibility(View.GONE);
		
		enableButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// If the input method is not enabled, this opens system input method settings and
				// waits for request code 2000. Otherwise it skips ahead without an ad and closes
				// this screen.
				if (!isImeEnabled()) {

					Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivityForResult(intent, 2000);

				} else {
					ApplicationClass application=(ApplicationClass)getApplication();
					application.showAdThenLaunch(EnableScreen.this,new Intent(getApplicationContext(), SelectScreen.class),false);
					// With showAds false, showAdThenLaunch has already started SelectScreen
					// synchronously, so finishing here only drops this screen from the back stack.
					finish();
				}

			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				ApplicationClass application=(ApplicationClass)getApplication();
				// With showAds true, an interstitial may show first, and SelectScreen starts only
				// from that ad's callback.
				application.showAdThenLaunch(EnableScreen.this,new Intent(getApplicationContext(), SelectScreen.class),true);
				finish();
			}
		});

	}

	@Override
	protected void onResume() {
		// Checked again on every resume because the user can enable or disable the input method
		// outside this screen.
		if (isImeEnabled())
			nextButton.setVisibility(View.VISIBLE);
		else
			nextButton.setVisibility(View.GONE);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases the native ad along with the activity.
		nativeAd.destroy();
		super.onDestroy();
	}
}
