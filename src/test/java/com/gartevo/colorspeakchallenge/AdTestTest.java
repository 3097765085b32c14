/*
 * Drives the AdTest screen under Robolectric and holds main-looper work back so each ad callback
 * can be released one step at a time. The tests check that the next-level button stays disabled
 * until an ad loads, that a tap shows the ad and its posted close advances the level and starts a
 * new load, that a tap with no ad ready toasts and still advances, and that the options menu
 * offers Settings.
 */
package com.gartevo.colorspeakchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdTestTest {
    /**
     * FullScreenAd posts every load result and close to the main looper, so they run only when a
     * test calls idle or runOneTask.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private AdTest test;

    @Before
    public void setUp() {
        test = Robolectric.buildActivity(AdTest.class).create().get();
    }

    @Test
    public void theAdShowsAndItsCloseAdvancesTheLevelAndLoadsAFreshAd() {
        assertEquals("Level 1", test.levelText.getText().toString());
        assertFalse(test.nextLevelButton.isEnabled());
        // Idle runs the posted load, and its onAdLoaded enables the button.
        looper.idle();
        assertTrue(test.nextLevelButton.isEnabled());

        test.nextLevelButton.performClick();
        // show clears readiness at once, while its close callback is still queued.
        assertFalse(test.interstitialAd.isReady());
        // Runs only the queued close: the level has advanced, and the fresh load is still pending,
        // so the button is disabled again.
        looper.runOneTask();
        assertEquals("Level 2", test.levelText.getText().toString());
        assertFalse(test.nextLevelButton.isEnabled());
        looper.idle();
        assertTrue(test.nextLevelButton.isEnabled());
    }

    @Test
    public void withNoAdReadyATapToastsAndStillAdvances() {
        // Loads read the unit id when they run, so the load queued by create and this one both
        // fail during idle, yet the button still ends up enabled.
        test.interstitialAd.setUnitId(null);
        test.loadAd();
        looper.idle();
        assertTrue(test.nextLevelButton.isEnabled());
        assertFalse(test.interstitialAd.isReady());

        test.nextLevelButton.performClick();
        assertEquals("Ad did not load", ShadowToast.getTextOfLatestToast());
        assertEquals("Level 2", test.levelText.getText().toString());
    }

    @Test
    public void theOptionsMenuHoldsSettings() {
        // RoboMenu is Robolectric's in-memory Menu, so the activity can inflate its menu without a
        // window.
        Menu menu = new RoboMenu(test);
        assertTrue(test.onCreateOptionsMenu(menu));
        assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());
        assertTrue(test.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
