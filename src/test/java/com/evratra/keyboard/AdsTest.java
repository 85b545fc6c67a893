/*
 * Exercises ApplicationClass's ad flow under Robolectric. showAdThenLaunch must hold the launch
 * until a shown interstitial closes and reload the ad it showed. When reloads fail offline, it
 * must use up the four interstitials in a fixed order. Every screen's ad container must hold one
 * native ad while online and one f_2 banner while offline. The ad classes on the test classpath
 * post their loads, displays and closes to the main looper, so nothing finishes until idle() runs
 * them. getNextStartedActivity consumes the intent it returns, so each check sees only what was
 * started since the previous one.
 */
package com.evratra.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.LinearLayout;

import com.google.android.gms.ads.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Each test gets its own instance and Robolectric application, so ad state left by one test
     * does not carry into the next.
     */
    private final ApplicationClass app = (ApplicationClass) RuntimeEnvironment.getApplication();
    private final Intent target = new Intent(app, SelectScreen.class);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network every later load posts onError or leaves the ad unloaded, so an ad
     * shown after this is never replaced.
     */
    private void disconnect() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Order matters because index n is compared with the count of ads shown: primary Audience, its
     * backup, then admobInterstitial and admobBackupInterstitial.
     */
    private List<Boolean> loaded() {
        return List.of(app.audienceInterstitial.isAdLoaded(), app.audienceBackupInterstitial.isAdLoaded(),
                app.admobInterstitial.a(), app.admobBackupInterstitial.a());
    }

    /**
     * Idling first runs loads already posted to the main looper; adsOffLaunchesAtOnce relies on
     * all four being loaded without any later idle.
     */
    private Activity screen() {
        idle();
        return Robolectric.buildActivity(HomeScreen.class).setup().get();
    }

    @Test
    public void launchWaitsForTheAdToCloseAndTheAdReloads() {
        Activity screen = screen();
        app.showAdThenLaunch(screen, target, true);
        // Nothing has started yet because show() only clears loaded and posts the display and
        // close, so the launch waits for the close callback.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(app.audienceInterstitial.isAdLoaded());
        idle();
        assertEquals(target, shadowOf(screen).getNextStartedActivity());
        // The close also reloaded the shown ad, and while online that reload succeeds within the
        // same idle.
        assertEquals(List.of(true, true, true, true), loaded());
    }

    @Test
    public void offlineEachAdIsShownOnceInOrderThenLaunchIsAtOnce() {
        Activity screen = screen();
        disconnect();
        // Worked case: after shown = 2 the expected list is false, false, true, true, since each
        // shown ad's failed reload leaves it unloaded and the next call moves on to the next
        // loaded one.
        for (int shown = 1; shown <= 4; shown++) {
            app.showAdThenLaunch(screen, target, true);
            assertNull(shadowOf(screen).getNextStartedActivity());
            idle();
            assertEquals(target, shadowOf(screen).getNextStartedActivity());
            for (int n = 0; n < 4; n++) {
                assertEquals(n >= shown, loaded().get(n));
            }
        }
        // With none loaded the launch happens at once, with no idle needed.
        app.showAdThenLaunch(screen, target, true);
        assertEquals(target, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void adsOffLaunchesAtOnce() {
        Activity screen = screen();
        // With ads off the intent starts synchronously and no interstitial is consumed.
        app.showAdThenLaunch(screen, target, false);
        assertEquals(target, shadowOf(screen).getNextStartedActivity());
        assertEquals(List.of(true, true, true, true), loaded());
    }

    @Test
    public void eachScreenShowsTheNativeAdOnlineAndTheBannerOffline() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "org.example.other/.Ime");
        // Online runs first because disconnect() is never undone within the test.
        for (boolean online : new boolean[] {true, false}) {
            if (!online) {
                disconnect();
            }
            for (Class<? extends Activity> type : List.of(HomeScreen.class, EnableScreen.class, SelectScreen.class)) {
                LinearLayout adContainer = Robolectric.buildActivity(type).setup().get().findViewById(R.id.adContainer);
                assertEquals(1, adContainer.getChildCount());
                // Each screen has exactly one child. f_2 is the banner view and is expected only
                // offline, so while online the child must be the native ad view.
                assertEquals(online, !(adContainer.getChildAt(0) instanceof f_2));
                assertTrue(adContainer.getChildAt(0).isShown());
            }
        }
    }
}
