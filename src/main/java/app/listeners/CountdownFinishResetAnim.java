/*
 * Ends the pause between challenges: when the message slide-out finishes, it blanks and hides the
 * message, removes the result image from layout and starts the next round.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.MainActivity;

public class CountdownFinishResetAnim implements Animation.AnimationListener {

    public final NextChallengeCountdown host;

    public CountdownFinishResetAnim(NextChallengeCountdown host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        host.activity.messageView.setText("");
        host.activity.resultImage.setVisibility(View.GONE);
        host.activity.messageView.setVisibility(View.INVISIBLE);
        // Called last, after the message and result image have been cleared.
        MainActivity.restartRound(host.activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
