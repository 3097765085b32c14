/*
 * Finishes the retry sequence: when the retry button's slide-out ends, it removes the result image
 * from layout, sets the total score back to 0 and starts a new round.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.MainActivity;

public class MainActivityResetAnim implements Animation.AnimationListener {
    public final MainActivityTapClick host;

    public MainActivityResetAnim(MainActivityTapClick host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.activity.resultImage.setVisibility(View.GONE);
        host.activity.totalScore = 0;
        MainActivity.restartRound(host.activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
