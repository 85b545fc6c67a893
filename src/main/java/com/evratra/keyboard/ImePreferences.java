/*
 * Keyboard settings screen that hides the headers list and opens KeyboardPreferenceFragment
 * directly. getIntent adds the extras that make PreferenceActivity show that fragment, and
 * isValidFragment accepts only that fragment's class name.
 */
package com.evratra.keyboard;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.ime.settings.ImeSettingsFragment;

public class ImePreferences extends PreferenceActivity {

	@Override
	public Intent getIntent() {
		// Builds a copy, so the launching intent is left unchanged and the extras are added again
		// on every call.
		final Intent modIntent = new Intent(super.getIntent());
		modIntent.putExtra(EXTRA_SHOW_FRAGMENT,KeyboardPreferenceFragment.class.getName());
		modIntent.putExtra(EXTRA_NO_HEADERS, true);
		return modIntent;
	}

	@Override
	protected boolean isValidFragment(String fragmentName) {
		if (KeyboardPreferenceFragment.class.getName().equals(fragmentName))
			return true;
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.settings_name);
	}

	public static class KeyboardPreferenceFragment extends ImeSettingsFragment {

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);

			// The language category and selector titles come from string resources, and the
			// remaining items are inflated from ime_preferences.
			setCategoryTitle(R.string.language_selection_title);
			setSelectorTitle(R.string.select_language);
			addPreferencesFromResource(R.xml.ime_preferences);
		}
	}
}
