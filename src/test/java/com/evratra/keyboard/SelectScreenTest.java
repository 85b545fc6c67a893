/*
 * Switches the secure default-input-method setting between this package's keyboard and another's
 * and checks SelectScreen's select and set buttons. Select toasts only when this keyboard is the
 * default. Set is visible only then, rechecked on resume, and opens a dialog whose ok finishes the
 * screen. When another keyboard is the default, set instead toasts a request to select this
 * keyboard.
 */
package com.evratra.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectScreenTest {

    /** What the phone holds as its default keyboard: this package's, or another's. */
    private static void setDefaultKeyboard(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
    }

    /**
     * Both use the package/.class short form and differ only in the package.
     */
    private static final String OURS = "com.evratra.keyboard/.Ime";
    private static final String OTHER = "org.example.other/.Ime";

    @Test
    public void selectToastsWhenSetOrElseShowsThePicker() {
        setDefaultKeyboard(OTHER);
        SelectScreen screen = Robolectric.buildActivity(SelectScreen.class).setup().get();
        screen.selectButton.performClick();
        // No toast while another keyboard is the default; the picker shown instead is not checked.
        assertNull(ShadowToast.getLatestToast());

        setDefaultKeyboard(OURS);
        // Same screen with no resume in between, so select must read the setting at click time.
        screen.selectButton.performClick();
        assertEquals("Malayalam Keyboard has been Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setShowsOnceDefaultAndItsDialogOkFinishes() {
        setDefaultKeyboard(OTHER);
        ActivityController<SelectScreen> controller = Robolectric.buildActivity(SelectScreen.class).setup();
        SelectScreen screen = controller.get();
        assertEquals(View.GONE, screen.setButton.getVisibility());

        setDefaultKeyboard(OURS);
        // Set's visibility is recomputed on resume, not when the setting changes.
        controller.pause().resume();
        assertEquals(View.VISIBLE, screen.setButton.getVisibility());
        screen.setButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().length() > 0);
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().length() > 0);
        dialog.findViewById(R.id.ok).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setAsksToSelectWhenAnotherKeyboardIsDefault() {
        setDefaultKeyboard(OTHER);
        SelectScreen screen = Robolectric.buildActivity(SelectScreen.class).setup().get();
        screen.setButton.performClick();
        assertEquals("Please Select Malayalam Keyboard as Your Keyboard", ShadowToast.getTextOfLatestToast());
        // Robolectric clears dialogs between tests, so null means set showed no dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
