/*
 * Hides the result image once the result slide-out animation started in
 * NextChallengeCountdown.onFinish has ended.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public class CountdownFinishHideResultAnim implements Animation.AnimationListener {

    public final NextChallengeCountdown host;

    public CountdownFinishHideResultAnim(NextChallengeCountdown host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // INVISIBLE keeps the image's layout space; CountdownFinishResetAnim is the one that sets
        // it GONE.
        host.activity.resultImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
