/*
 * Checks the terms screen's accept flow under Robolectric. With the box ticked, accept saves
 * "Terms" as "YES", opens GameMenu and finishes; with it unticked, accept toasts and changes
 * nothing. A tap on the terms text flips the box each time.
 */
package com.gartevo.colorspeakchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsTest {
    private TermsAndConditions terms;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup brings the screen to resumed, so performClick reaches the listeners.
        terms = Robolectric.buildActivity(TermsAndConditions.class).setup().get();
        // This is the file the splash screen reads to choose between the terms screen and the
        // menu.
        prefs = terms.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    @Test
    public void acceptWithTheBoxTickedSavesTermsAndOpensTheMenu() {
        terms.acceptCheckBox.setChecked(true);
        terms.acceptButton.performClick();

        assertEquals("YES", prefs.getString("Terms", null));
        assertEquals(GameMenu.class.getName(),
                shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
        assertTrue(terms.isFinishing());
    }

    @Test
    public void acceptWithTheBoxUntickedToastsAndStays() {
        terms.acceptButton.performClick();

        // The toast text is matched exactly, double space included.
        assertEquals("Check the accept privacy policy terms and  conditions",
                ShadowToast.getTextOfLatestToast());
        // contains shows that nothing was written at all, not even an empty value.
        assertFalse(prefs.contains("Terms"));
        assertNull(shadowOf(terms).getNextStartedActivity());
        assertFalse(terms.isFinishing());
    }

    @Test
    public void aTapOnTheTermsTextTogglesTheBox() {
        // Two taps bring the box back to its starting unticked state.
        terms.termsText.performClick();
        assertTrue(terms.acceptCheckBox.isChecked());
        terms.termsText.performClick();
        assertFalse(terms.acceptCheckBox.isChecked());
    }
}
