/*
 * Clears the timer text once the timer slide-out animation that NextChallengeCountdown.onFinish
 * attaches this listener to has ended; start and repeat events do nothing.
 */
package app.listeners;

import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.MainActivity;

public class CountdownFinishClearTimerAnim
        implements Animation.AnimationListener {

    public final NextChallengeCountdown host;

    public CountdownFinishClearTimerAnim(NextChallengeCountdown host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Cleared at the end, not the start, so the old time stays visible while the view slides
        // away.
        MainActivity.getTimerView(host.activity).setText("");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
