/*
 * Drives EnableScreen's two buttons against the input method list that Robolectric reports as
 * enabled. When the keyboard is off, enable sends the user to the system input method settings for
 * a result. When the keyboard is already on, enable opens SelectScreen and finishes. Next is shown
 * only while the keyboard is enabled, and this is rechecked on resume and on the settings result.
 * Next finishes the screen at once but starts SelectScreen only after the interstitial closes on
 * the main looper.
 */
package com.evratra.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EnableScreenTest {
    /**
     * Built and set up per test, so each test starts from a resumed screen that saw the enabled
     * list Robolectric held at creation.
     */
    private final ActivityController<EnableScreen> controller = Robolectric.buildActivity(EnableScreen.class).setup();
    private final EnableScreen screen = controller.get();

    /** What the user does in the system's input method settings: this keyboard on or off. */
    private void enableKeyboard(boolean on) {
        InputMethodManager imm = (InputMethodManager) RuntimeEnvironment.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodInfo other = new InputMethodInfo("org.example.other", "org.example.other.Ime", "Other", null);
        InputMethodInfo ours = new InputMethodInfo("com.evratra.keyboard", "com.evratra.keyboard.Ime", "Malayalam", null);
        // Another keyboard stays in the list either way, so the screen must find this package's
        // entry rather than just see a non-empty list.
        shadowOf(imm).setEnabledInputMethodInfoList(on ? List.of(other, ours) : List.of(other));
    }

    @Test
    public void enableWhileDisabledOpensInputMethodSettingsAndNextStaysHidden() {
        enableKeyboard(false);
        screen.enableButton.performClick();
        IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, started.intent.getAction());
        // 2000 is the request code the result callback must match, and
        // nextFollowsWhetherTheKeyboardIsEnabled relies on it.
        assertEquals(2000, started.requestCode);
        assertEquals(View.GONE, screen.nextButton.getVisibility());
    }

    @Test
    public void nextFollowsWhetherTheKeyboardIsEnabled() {
        enableKeyboard(true);
        // pause().resume() makes the screen recheck the enabled list, as happens on returning from
        // settings.
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.nextButton.getVisibility());

        enableKeyboard(false);
        screen.enableButton.performClick();
        // receiveResult finds the pending request by an intent equal to the one started, so this
        // bare action intent must match what enable sent. The cancelled result must still leave
        // next hidden.
        shadowOf(screen).receiveResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, screen.nextButton.getVisibility());
    }

    @Test
    public void enableWhileEnabledOpensSelectScreenAtOnce() {
        enableKeyboard(true);
        screen.enableButton.performClick();
        assertEquals(SelectScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Unlike HomeScreen's start, this path finishes the screen it leaves.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void nextOpensSelectScreenOnceTheInterstitialCloses() {
        enableKeyboard(true);
        controller.pause().resume();
        screen.nextButton.performClick();
        assertTrue(screen.isFinishing());
        // The screen is already finishing, but the launch waits for the interstitial's close,
        // which the idle() below runs.
        assertNull(shadowOf(screen).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SelectScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
