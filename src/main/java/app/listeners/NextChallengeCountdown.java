/*
 * Runs between challenges: each tick writes the whole seconds left into the message view, and on
 * finish the result image, timer and message slide off to the right with staggered delays. Each
 * slide has a listener that clears or hides its view when the slide ends, and the message view's
 * listener, CountdownFinishResetAnim, also restarts the round.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.gartevo.colorspeakchallenge.MainActivity;
import com.gartevo.colorspeakchallenge.R;

// Sets a countdown before spawning the new challenge once the previous one has been won
public class NextChallengeCountdown extends CountDownTimer {

    public final MainActivity activity;

    public NextChallengeCountdown(
            MainActivity activity, long startTime, long interval) {
        super(startTime, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        Animation hide = AnimationUtils.loadAnimation(
                activity.getApplicationContext(),
                R.anim.slide_to_right);
        // Delays of 200, 500 and 800 ms start the result image first, then the message, then the
        // timer.
        hide.setStartOffset(200);
        activity.resultImage.startAnimation(hide);
        hide.setAnimationListener(new CountdownFinishHideResultAnim(this));

        hide = AnimationUtils.loadAnimation(
                activity.getApplicationContext(),
                R.anim.slide_to_right);
        hide.setStartOffset(800);
        MainActivity.getTimerView(activity).startAnimation(hide);
        hide.setAnimationListener(new CountdownFinishClearTimerAnim(this));


        hide = AnimationUtils.loadAnimation(
                activity.getApplicationContext(),
                R.anim.slide_to_right);
        hide.setStartOffset(500);
        activity.messageView.startAnimation(hide);

        hide.setAnimationListener(new CountdownFinishResetAnim(this));
    }

    @Override
    public void onTick(long millisUntilFinish) {
        // Integer division truncates, so 2900 ms left reads (2).
        activity.messageView.setText(
                "Nice Job! Get Ready For Next Challenge (" +
                        millisUntilFinish / 1000 +
                        ")"
        );
    }
}
