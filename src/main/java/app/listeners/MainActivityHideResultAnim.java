/*
 * Hides the result image when the result slide-out animation started in
 * MainActivityTapClick.onClick has ended; INVISIBLE keeps the image's layout space.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

public class MainActivityHideResultAnim implements Animation.AnimationListener {

    public final MainActivityTapClick host;

    public MainActivityHideResultAnim(MainActivityTapClick host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.activity.resultImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
