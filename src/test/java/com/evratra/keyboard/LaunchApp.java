/*
 * Resolves the launcher activity from the manifest and builds it through setup. It then prints the
 * activity's class, its application class, and the text of each visible text view. It asserts
 * nothing, so it fails only if the launch or the view walk throws.
 */
package com.evratra.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: opens the app as the phone's launcher would and prints what shows.
 * Run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println(activity.getClass().getSimpleName() + " (" + activity.getApplication().getClass().getSimpleName() + ")");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks depth-first in child order. isShown is false if the view or any ancestor is hidden, so
     * text under a hidden group is skipped. Buttons print because they are TextViews.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
                print(((ViewGroup) view).getChildAt(n));
            }
        }
    }
}
