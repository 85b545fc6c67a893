/*
 * Final setup screen, which helps the user make this app the default keyboard and confirms once it
 * is. Each button and onResume read Settings.Secure.DEFAULT_INPUT_METHOD and test whether it
 * contains this package name. selectButton opens the system input method picker unless the
 * keyboard is already the default. setButton shows a confirmation dialog whose OK button also
 * closes this screen. The native ad slot works as in the other screens, with the same f_2 banner
 * fallback.
 */
package com.evratra.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;

public class SelectScreen extends Activity {

	Button selectButton, setButton;
	NativeAd nativeAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selection);

		final LinearLayout adContainer = findViewById(R.id.adContainer);

		nativeAd=new NativeAd(this, getString(R.string.fb_native_ad));

		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onMediaDownloaded(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError adError) {
				f_2 admobBanner=new f_2(SelectScreen.this);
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
					View adView = NativeAdView.render(SelectScreen.this, nativeAd);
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

		selectButton = findViewById(R.id.select);
		setButton = findViewById(R.id.set);

		selectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The setting holds the component id of the current input method, which begins
				// with its package, so contains(getPackageName()) tells whether this app's
				// keyboard is selected.
				final String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

				if (defaultInputMethod.contains(getPackageName())) {
					Toast.makeText(getApplicationContext(), "Malayalam Keyboard has been Set", Toast.LENGTH_LONG).show();

				} else {
					InputMethodManager imm = (InputMethodManager) getApplicationContext().getSystemService(INPUT_METHOD_SERVICE);
					// The picker's choice is not returned to this code, so later clicks and
					// onResume read the setting again.
					imm.showInputMethodPicker();
				}
			}

		});

		setButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

				// The dialog appears only when this keyboard is already the default. Otherwise a
				// toast asks the user to select it.
				if (defaultInputMethod.contains(getPackageName())) {

					final Dialog dialog = new Dialog(SelectScreen.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.dialog);

					// Copies the window's current attributes and changes only the size, so the
					// dialog spans the screen width and wraps its content height.
					WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
					Window window = dialog.getWindow();
					lp.copyFrom(window.getAttributes());
					lp.width = WindowManager.LayoutParams.MATCH_PARENT;
					lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
					window.setAttributes(lp);

					TextView title = dialog.findViewById(R.id.title);
					TextView text = dialog.findViewById(R.id.text);
					Button ok = dialog.findViewById(R.id.ok);

					ok.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// OK closes the dialog and SelectScreen itself.
							dialog.dismiss();
							finish();
						}

					});
					dialog.show();
				} else
					Toast.makeText(getApplicationContext(), "Please Select Malayalam Keyboard as Your Keyboard", Toast.LENGTH_LONG).show();
			}
		});
	}
	
	@Override
	protected void onResume() {
		String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		// Reveals setButton once this app is the default input method. The check runs on every
		// resume, so a choice made in the picker or in system settings shows up on return.
		if (defaultInputMethod.contains(getPackageName())) {
			setButton.setVisibility(View.VISIBLE);
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases the native ad along with the activity.
		nativeAd.destroy();
		super.onDestroy();
	}

}
