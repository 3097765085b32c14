/*
 * Plays MainActivity rounds from end to end under Robolectric. It registers a recognition service
 * so the game can create a speech recognizer, advances the main looper through the countdown,
 * answers the microphone request, and feeds spoken results through the shadow recognizer. Answers
 * are built by reading each word's ink colour back from the screen, so they match whatever order
 * the round dealt. The tests cover scoring and saving the high score with its time, partial
 * answers, per-language name lists, recognizer errors, a denied microphone, a missing recognizer,
 * leaving mid-round, and retries that show the interstitial on every third tap.
 */
package com.gartevo.colorspeakchallenge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognitionService;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These names follow the order of the game's colorHexValues, so index k names colour k.
     */
    private static final String[] ENGLISH =
            {"black", "white", "red", "green", "blue", "yellow", "pink", "orange"};

    private SharedPreferences prefs;
    private ActivityController<MainActivity> controller;
    private MainActivity game;
    /**
     * Countdown ticks, timer updates and delayed messages wait on this looper until a test idles
     * or advances it.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    private void startGame(boolean withRecognizer) {
        if (withRecognizer) {
            // SpeechRecognizer reports recognition as available only when some service handles
            // RecognitionService.SERVICE_INTERFACE; without it the game takes the no-recognizer
            // path.
            ShadowPackageManager pm =
                    shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
            ComponentName service = new ComponentName("org.example.speech", "org.example.speech.S");
            pm.addServiceIfNotPresent(service);
            pm.addIntentFilterForService(service,
                    new IntentFilter(RecognitionService.SERVICE_INTERFACE));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        game = controller.get();
    }

    private TextView[] colorViews() {
        // The word views in reading order.
        return new TextView[]{game.colorView1, game.colorView2, game.colorView3, game.colorView4,
                game.colorView5, game.colorView6, game.colorView7, game.colorView8};
    }

    /** The ink colours of the eight words in reading order, named from the given list. */
    private String inks(String[] names, String separator) {
        StringBuilder said = new StringBuilder();
        for (TextView view : colorViews()) {
            for (int k = 0; k < 8; k++) {
                // Each view's ink is matched against the eight hex values to find its index: a
                // view inked with colorHexValues[2] adds names[2].
                if (Color.parseColor(game.colorHexValues[k]) == view.getCurrentTextColor()) {
                    said.append(names[k]).append(separator);
                }
            }
        }
        // trim removes the space after the last name; a separator that is not whitespace, such as
        // 色, stays on the end.
        return said.toString().trim();
    }

    /** Lets the countdown run out, then answers the microphone permission request. */
    private void countDownAndAnswerPermission(int answer) {
        // Ten seconds covers the whole countdown, after which the game asks for RECORD_AUDIO with
        // request code 100.
        looper.idleFor(Duration.ofSeconds(10));
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);
        // No dialog is shown under Robolectric, so the result callback is called directly with the
        // chosen answer.
        game.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{answer});
    }

    private ShadowSpeechRecognizer recognizer() {
        return shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
    }

    private void speak(String text) {
        // Ready-for-speech comes first, as a real service would send it, and the single candidate
        // string is the whole answer.
        recognizer().triggerOnReadyForSpeech(new Bundle());
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION,
                new ArrayList<>(List.of(text)));
        recognizer().triggerOnResults(results);
    }

    private void assertResultImage(int drawable) {
        assertEquals(View.VISIBLE, game.resultImage.getVisibility());
        assertEquals(drawable,
                shadowOf(game.resultImage.getBackground()).getCreatedFromResId());
    }

    @Test
    public void eightOfEightIsSavedAndLeadsToTheNextRoundKeepingTheTotal() {
        prefs.edit().putString("lang_code", "en-US").commit();
        startGame(true);
        assertEquals(View.VISIBLE, game.countDownView.getVisibility());
        // This stops 1 ms short of three seconds; the clock jump below then passes the 3000 ms
        // mark without running anything, so the final tick runs later than scheduled and must
        // still show "GO!".
        looper.idleFor(Duration.ofMillis(2999));
        ShadowSystemClock.advanceBy(Duration.ofMillis(2)); // a device's last tick lands late
        looper.idle();
        assertEquals("GO!", game.countDownView.getText().toString());

        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // The saved code is passed to the recognizer as its language extra.
        assertEquals("en-US", recognizer().getLastRecognizerIntent()
                .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals(View.VISIBLE, game.colorView8.getVisibility());

        // Ready-for-speech starts the round timer, and the clock is then moved 1.5 s ahead.
        recognizer().triggerOnReadyForSpeech(new Bundle());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1500));
        // Tasks run one at a time, at most 100, until the timer leaves its reset text; "0:01:500"
        // reads as 0 min, 1 s, 500 ms.
        for (int i = 0; i < 100 && "00:00:00".equals(game.timerView.getText().toString()); i++) {
            looper.runOneTask();
        }
        assertEquals("0:01:500", game.timerView.getText().toString());
        speak(inks(ENGLISH, " "));

        // Eight right words score eight, show the right image and keep retry hidden.
        assertEquals(8, game.totalScore);
        assertResultImage(R.drawable.right_512);
        assertEquals(View.GONE, game.retryButton.getVisibility());
        // With nothing saved before, this round's 8 and its time become the saved record.
        assertEquals(8, prefs.getInt("HighScore", -1));
        assertEquals("0:01:500", prefs.getString("TimeScore", null));
        // The message is set only after a further 1.5 s.
        looper.idleFor(Duration.ofMillis(1500));
        assertTrue(game.messageView.getText().toString().startsWith("Nice Job!"));

        // Ten seconds later the next round starts with the total carried over, so a second perfect
        // round gives 16, which is saved as the new high score.
        looper.idleFor(Duration.ofSeconds(10));
        assertEquals(2, game.roundCount);
        speak(inks(ENGLISH, " "));
        assertEquals(16, game.totalScore);
        assertEquals(16, prefs.getInt("HighScore", -1));
    }

    @Test
    public void aPartialAnswerMarksTheMissesAndKeepsAHigherSavedScore() {
        // A saved 50 must survive a round that scores only 3.
        prefs.edit().putInt("HighScore", 50).commit();
        startGame(true);
        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        String[] words = inks(ENGLISH, " ").split(" ");
        assertEquals("en-US", recognizer().getLastRecognizerIntent() // no language saved yet
                .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // Three right words and then a wrong one score 3: the right third word keeps full alpha,
        // the wrongly named fourth is dimmed to 0.4, and the unspoken eighth is struck through.
        speak(words[0] + " " + words[1] + " " + words[2] + " purple");

        assertEquals(3, game.totalScore);
        assertEquals("Sorry! Your Total Score is 3", game.messageView.getText().toString());
        assertEquals(View.VISIBLE, game.retryButton.getVisibility());
        assertEquals(View.GONE, game.resultImage.getVisibility());
        assertEquals(1.0f, game.colorView3.getAlpha(), 0f);
        assertEquals(0.4f, game.colorView4.getAlpha(), 0f);
        assertTrue((game.colorView8.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(50, prefs.getInt("HighScore", -1));
    }

    @Test
    public void aSavedLanguageGivesItsNamesAndChineseIsSplitOnSe() {
        prefs.edit().putString("lang_code", "zh").commit();
        startGame(true);
        // The game's colour names come from the array of the saved language.
        String[] chinese = game.getResources().getStringArray(R.array.china_simplified);
        assertEquals(chinese[0], game.colorNames[0]);
        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // The names are joined with 色 and no spaces, and the answer still scores eight.
        speak(inks(chinese, "色"));
        assertEquals(8, game.totalScore);
    }

    @Test
    public void rightAnswersScoreEightWhateverTheirCaseMappingGives() {
        // Azerbaijani ı has no round trip through upper case; Armenian և upper-cases to two letters.
        String[] codes = {"az-AZ", "hy-AM"};
        int[] names = {R.array.Azərbaycan, R.array.armenian};
        for (int i = 0; i < codes.length; i++) {
            prefs.edit().putString("lang_code", codes[i]).commit();
            startGame(true);
            countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
            speak(inks(game.getResources().getStringArray(names[i]), " "));
            // The code is the assertion message, so a failure names the language.
            assertEquals(codes[i], 8, game.totalScore);
            // Each game is taken down before the next starts, so the latest recognizer belongs to
            // the new game.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aRecognizerErrorLogsItsOwnMessageAndScoresNothing() {
        startGame(true);
        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // With the mobile entry removed, isOnline treats the null entry as not connected, so the
        // error also brings the accuracy toast.
        ConnectivityManager cm =
                (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // no mobile radio
        // ERROR_NO_MATCH must be logged as "FAILED No match" under the "GameMenu" tag.
        recognizer().triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);

        assertTrue(ShadowLog.getLogsForTag("GameMenu").stream()
                .anyMatch(log -> log.msg.equals("FAILED No match")));
        // A failed round scores nothing and shows the wrong image.
        assertEquals(0, game.totalScore);
        assertResultImage(R.drawable.wrong_512);
        assertEquals("For more accuracy Make Sure Internet is ON", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDeniedMicrophoneToasts() {
        startGame(true);
        countDownAndAnswerPermission(PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied!", ShadowToast.getTextOfLatestToast());
        // A denied microphone means no recognition is ever started.
        assertNull(recognizer().getLastRecognizerIntent());
    }

    @Test
    public void withoutARecognizerTheStorePageOpensAndTheGameCloses() {
        // With no recognition service registered, the game opens a store page with ACTION_VIEW and
        // finishes.
        startGame(false);
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().contains("store/apps"));
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingTheGameScoresItAndClosesIt() {
        startGame(true);
        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // Stopping mid-round destroys the recognizer, saves the round's score of 0 and finishes
        // the game.
        controller.pause().stop();
        assertTrue(recognizer().isDestroyed());
        // 0 rather than the -1 default shows that a score was actually written.
        assertEquals(0, prefs.getInt("HighScore", -1));
        assertTrue(game.isFinishing());
    }

    @Test
    public void leavingAfterAScoredRoundDoesNotCountItAgain() {
        startGame(true);
        countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
        // One right word scores 1, and that score is saved at once.
        speak(inks(ENGLISH, " ").split(" ")[0]);
        assertEquals(1, prefs.getInt("HighScore", -1));
        // Stopping after a scored round must not add that round again.
        controller.pause().stop();
        assertEquals(1, game.totalScore);
        assertEquals(1, prefs.getInt("HighScore", -1));
    }

    @Test
    public void retryResetsTheTotalAndEveryThirdTapShowsTheInterstitial() {
        startGame(true);
        assertTrue(game.interstitialAd.isReady());
        ConnectivityManager cm =
                (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // While offline, retry only toasts and is not counted.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.DISCONNECTED));
        game.retryButton.performClick();
        assertEquals("Internet Disconnected please connect!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, game.retryCount);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, online);

        // Each pass scores 1 and then retries; after two seconds the total is back to 0 and the
        // round count is tap + 1.
        for (int tap = 1; tap <= 3; tap++) {
            countDownAndAnswerPermission(PackageManager.PERMISSION_GRANTED);
            speak(inks(ENGLISH, " ").split(" ")[0]);
            assertEquals(1, game.totalScore);
            game.retryButton.performClick();
            // Taps 1 and 2 leave the ad ready; tap 3 shows it, which clears readiness.
            assertEquals(tap < 3, game.interstitialAd.isReady());
            looper.idleFor(Duration.ofSeconds(2));
            assertEquals(0, game.totalScore);
            assertEquals(tap + 1, game.roundCount);
        }
        // After the third show has closed, a fresh ad is ready again.
        assertTrue(game.interstitialAd.isReady());
    }
}
