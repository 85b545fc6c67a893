/*
 * Opens ImePreferences the way system settings open a keyboard's settings activity, then walks its
 * one preference. The input method list holds this keyboard, with ImePreferences as its settings
 * activity, plus another package's keyboard. The entry must therefore pick out this package's id.
 * The test also checks the title, the single-pane layout, the resource titles of the category and
 * entry, and which fragment names isValidFragment accepts.
 */
package com.evratra.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImePreferencesTest {

    @Test
    public void settingsOpenTheLanguageSettingsOfThisKeyboard() {
        Context app = RuntimeEnvironment.getApplication();
        InputMethodInfo other = new InputMethodInfo("org.example.other", "org.example.other.Ime", "Other", null);
        InputMethodInfo ours = new InputMethodInfo("com.evratra.keyboard", "com.evratra.keyboard.Ime", "Malayalam", ImePreferences.class.getName());
        // Sets the full input method list, not just the enabled one, because the entry's click
        // searches getInputMethodList.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setInputMethodInfoList(List.of(other, ours));

        // Built as the system would: ACTION_MAIN to the class named by getSettingsActivity, in a
        // new task.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(app, ours.getSettingsActivity()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ImePreferences preferences = Robolectric.buildActivity(ImePreferences.class, intent).setup().get();
        assertEquals(app.getString(R.string.settings_name), preferences.getTitle().toString());
        assertFalse(preferences.hasHeaders());
        // The first fragment in the manager is expected to be KeyboardPreferenceFragment.
        ImePreferences.KeyboardPreferenceFragment fragment = (ImePreferences.KeyboardPreferenceFragment) preferences.getFragmentManager().getFragments().get(0);
        PreferenceCategory category = (PreferenceCategory) fragment.getPreferenceScreen().getPreference(0);
        Preference entry = category.getPreference(0);
        assertEquals(app.getString(R.string.language_selection_title), category.getTitle().toString());
        assertEquals(app.getString(R.string.select_language), entry.getTitle().toString());

        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Position 1, because the list shows the category as row 0 and the entry as row 1.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(preferences).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SUBTYPE_SETTINGS, started.getAction());
        // The id comes from the entry matching this package, so the other keyboard's id must not
        // appear here.
        assertEquals(ours.getId(), started.getStringExtra(Settings.EXTRA_INPUT_METHOD_ID));

        assertTrue(preferences.isValidFragment(ImePreferences.KeyboardPreferenceFragment.class.getName()));
        assertFalse(preferences.isValidFragment("org.example.OtherFragment"));
    }
}
