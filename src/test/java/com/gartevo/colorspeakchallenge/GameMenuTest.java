/*
 * Exercises the GameMenu and PlayInstructions screens under Robolectric, seeding state through the
 * "MyPrefs" preferences that the activities read. The tests cover the language chooser, which
 * opens on start until a code is saved, the high-score label, and the looping menu music across
 * pause, resume, a game and destroy. They also cover the online check and first-time routing of
 * the play button, and the instructions' exit animation before the game opens. Most tests call
 * saveLanguage first so the chooser does not open on start.
 */
package com.gartevo.colorspeakchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameMenuTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer needs media info for every data source before it can prepare;
        // a 1000 ms clip with no preparation delay lets the menu music start at once.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // This is the same file the activities use, so edits made here are seen by any screen
        // built afterwards.
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    private GameMenu start() {
        // setup runs create, start, resume and the visible step, so the returned screen is fully
        // shown.
        return Robolectric.buildActivity(GameMenu.class).setup().get();
    }

    private void saveLanguage() {
        // commit writes synchronously, so the next screen that is started already sees the code.
        prefs.edit().putString("lang_code", "en-US").commit();
    }

    @Test
    public void aChosenLanguageIsSavedAndNamedCutAfterTwentyCharacters() {
        GameMenu menu = start();
        // With no language saved, the menu opens the chooser during setup.
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertEquals("English", menu.languageText.getText().toString());

        shadowOf(first).clickOnItem(0);
        assertEquals("en-US", prefs.getString("lang_code", null));
        // A long display name is cut to its first 17 characters plus "...", 20 in all: "English
        // (United States)" has 23 characters and becomes "English (United S...", while "Dansk
        // (Danmark)" has 15 and stays whole.
        assertEquals("English (United S...", menu.languageText.getText().toString());
        assertFalse(first.isShowing());

        // The label opens a new dialog rather than reshowing the first one.
        menu.languageText.performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, again);
        shadowOf(again).clickOnItem(8);
        assertEquals("da-DK", prefs.getString("lang_code", null));
        assertEquals("Dansk (Danmark)", menu.languageText.getText().toString());
    }

    @Test
    public void theDialogStaysClosedOnceALanguageIsSaved() {
        saveLanguage();
        start();
        // Robolectric resets the latest dialog between tests, so null means no dialog was shown in
        // this test.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theHighScoreLabelReadsTheSavedScoreOrZero() {
        saveLanguage();
        assertEquals("0", start().highScoreText.getText().toString());
        // The score and its time are saved together, as the game saves them; the label shows only
        // the number.
        prefs.edit().putInt("HighScore", 12).putString("TimeScore", "0:05:120").commit();
        // Each start builds a new activity, so the label is read again from the preferences.
        assertEquals("12", start().highScoreText.getText().toString());
    }

    @Test
    public void menuMusicLoopsPausesComesBackOnResumeAndAfterAGameAndIsReleasedOnClose() {
        saveLanguage();
        ActivityController<GameMenu> controller = Robolectric.buildActivity(GameMenu.class).setup();
        GameMenu menu = controller.get();
        assertTrue(menu.music.isPlaying());
        assertTrue(menu.music.isLooping());
        assertTrue(menu.buttonAnimation.isRunning());
        // Pausing the activity pauses the music, and resuming starts it again.
        controller.pause();
        assertFalse(menu.music.isPlaying());
        controller.resume();
        assertTrue(menu.music.isPlaying());

        // The music is paused directly, so only the result for request code 100 can be what
        // restarts it.
        menu.music.pause();
        menu.onActivityResult(100, 0, null);
        assertTrue(menu.music.isPlaying());

        menu.finish();
        // Driving the finished activity to destroy releases the player, which leaves it in the END
        // state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(menu.music).getState());
    }

    @Test
    public void playWhenOfflineToasts() {
        saveLanguage();
        GameMenu menu = start();
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Only the mobile entry is replaced; the play tap still finds no connection, so it toasts
        // and starts nothing.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));

        menu.playButton.performClick();
        assertEquals("Internet Disconnected please connect!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void theFirstPlayOpensTheInstructionsAndLaterOnesTheGame() {
        saveLanguage();
        GameMenu menu = start();
        // As on a device, a call the player's state doesn't allow puts it in its error state.
        shadowOf(menu.music).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);

        // The first play records "IsFirstTime" and opens the instructions without stopping the
        // music.
        menu.playButton.performClick();
        assertTrue(prefs.contains("IsFirstTime"));
        assertEquals(PlayInstructions.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(menu.music.isPlaying());

        // A later play pauses the music and starts the game for a result; the request code it uses
        // is the one onActivityResult listens for.
        menu.playButton.performClick();
        assertFalse(menu.music.isPlaying());
        ShadowActivity.IntentForResult game =
                shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(MainActivity.class.getName(), game.intent.getComponent().getClassName());
        assertEquals(100, game.requestCode);
        menu.onActivityResult(100, 0, null); // back from the game
        assertTrue(menu.music.isPlaying());
    }

    @Test
    public void helpOpensTheInstructions() {
        saveLanguage();
        GameMenu menu = start();
        menu.helpText.performClick();
        assertEquals(PlayInstructions.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startSlidesTheInstructionsOutThenOpensTheGame() {
        PlayInstructions instructions =
                Robolectric.buildActivity(PlayInstructions.class).setup().get();
        // Two seconds of looper time let the instructions' entry animation finish before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        instructions.startButton.performClick();
        // The tap clears animate and starts the exit animation; the game opens only after that
        // animation ends.
        assertFalse(instructions.animate);
        assertNull(shadowOf(instructions).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 4 is View.INVISIBLE: the last instruction line has slid out of view.
        assertEquals(4, instructions.instructionText7.getVisibility());
        Intent game = shadowOf(instructions).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        // The instructions close themselves once the game is opened.
        assertTrue(instructions.isFinishing());
    }
}
