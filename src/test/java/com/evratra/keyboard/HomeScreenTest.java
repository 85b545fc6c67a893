/*
 * Opens HomeScreen through the launcher intent the manifest declares and checks its texts and its
 * three ways out. Start and back each open a new screen and leave HomeScreen running. Rate opens a
 * store link; once Robolectric is set to reject unresolvable intents, it falls back to a web page.
 * Back leads to AppsClass, whose exit finishes it.
 */
package com.evratra.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses the package's launch intent so the screen gets the same intent a launcher would send.
     */
    private HomeScreen open() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(HomeScreen.class, launch).setup().get();
    }

    @Test
    public void launcherOpensHomeWithItsTexts() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeScreen.class.getName(), launch.getComponent().getClassName());
        HomeScreen home = open();
        // Confirms the manifest names ApplicationClass, which the ad tests cast to.
        assertTrue(home.getApplication() instanceof ApplicationClass);
        assertEquals("Malayalam Keyboard", home.titleView.getText().toString());
        assertTrue(home.titleView.isShown() && home.subtitleView.isShown());
        // Start and rate are view groups whose first child holds the label.
        assertEquals("Start", ((TextView) home.startButton.getChildAt(0)).getText().toString());
        assertEquals("Rate", ((TextView) home.rateButton.getChildAt(0)).getText().toString());
        assertTrue(home.startButton.isShown() && home.rateButton.isShown());
        assertTrue(home.findViewById(R.id.adContainer).isShown());
    }

    @Test
    public void startOpensEnableScreenAtOnce() {
        HomeScreen home = open();
        home.startButton.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EnableScreen.class.getName(), started.getComponent().getClassName());
        assertFalse(home.isFinishing());
    }

    @Test
    public void rateOpensStoreOrElseTheWebPage() {
        HomeScreen home = open();
        home.rateButton.performClick();
        // Robolectric does not check activities by default, so the market intent starts even
        // though nothing resolves it.
        assertEquals("market://search?q=pub:Example Studio", shadowOf(home).getNextStartedActivity().getDataString());

        // From here startActivity throws for an intent nothing resolves. The market link has no
        // resolver, so the second click must fall back to the web page.
        shadowOf(app).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Browser";
        // A browser is registered only for the web intent, so only the fallback can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        home.rateButton.performClick();
        assertEquals(web.getData(), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backOpensAppsClassAndExitThereClosesIt() {
        HomeScreen home = open();
        // Both down and up are sent, as a real key press delivers them, before the started intent
        // is read.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AppsClass.class.getName(), started.getComponent().getClassName());
        assertFalse(home.isFinishing());

        AppsClass apps = Robolectric.buildActivity(AppsClass.class, started).setup().get();
        apps.findViewById(R.id.exit).performClick();
        // finishAffinity finishes AppsClass itself; HomeScreen's state is not checked here.
        assertTrue(apps.isFinishing());
    }
}
