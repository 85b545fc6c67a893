// Stand-in for the outside keyboard-settings library's ImeSettingsFragment: a preference screen
// with a category and one entry that opens the system's language (subtype) settings for this
// package's input method.
package com.ime.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public class ImeSettingsFragment extends PreferenceFragment {
    private PreferenceCategory category;
    private Preference selector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Context context = getActivity();
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(context);
        category = new PreferenceCategory(context);
        screen.addPreference(category);
        selector = new Preference(context);
        selector.setOnPreferenceClickListener(preference -> {
            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS);
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (InputMethodInfo info : imm.getInputMethodList()) {
                if (info.getPackageName().equals(context.getPackageName())) {
                    intent.putExtra(Settings.EXTRA_INPUT_METHOD_ID, info.getId());
                }
            }
            startActivity(intent);
            return true;
        });
        category.addPreference(selector);
        setPreferenceScreen(screen);
    }

    public void setCategoryTitle(int resId) {
        category.setTitle(resId);
    }

    public void setSelectorTitle(int resId) {
        selector.setTitle(resId);
    }
}
