/*
 * Resolves the launcher entry from the manifest, starts it with that same MAIN intent, and polls
 * the main looper until the splash screen starts its next activity. One test leaves the
 * preferences empty and the other first saves "Terms" as "YES", which decides the screen reached.
 */
package com.gartevo.colorspeakchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher opens the terms screen or, once terms are accepted, the menu. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /** Starts the launcher activity as the host does and returns the screen it opens. */
    static Intent launch() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // The first activity answering MAIN with LAUNCHER in this package must be SplashScreen,
        // which checks the manifest entry as well as the class.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(main, 0).get(0);
        assertEquals(SplashScreen.class.getName(), launcher.activityInfo.name);

        ActivityController<SplashScreen> controller =
                Robolectric.buildActivity(SplashScreen.class, main).setup();
        SplashScreen splash = controller.get();
        Intent next = null;
        // Polls at most 100 times with 50 ms real-time sleeps, about five seconds, and stops as
        // soon as a started activity appears.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            // Idle runs whatever the splash screen has posted so far, and that may start the next
            // screen.
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        // Prints the short class name of the screen that was opened.
        System.out.println("SplashScreen opened " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void firstStartOpensTheTerms() throws Exception {
        assertEquals(TermsAndConditions.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void acceptedTermsOpenTheMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash screen reads "YES" when it starts.
        context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("Terms", "YES").commit();
        assertEquals(GameMenu.class.getName(), launch().getComponent().getClassName());
    }
}
