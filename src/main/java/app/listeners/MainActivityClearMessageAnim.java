/*
 * Blanks the activity's message text when the message slide-out animation started in
 * MainActivityTapClick.onClick has ended; other animation events do nothing.
 */
package app.listeners;

import android.view.animation.Animation;

public class MainActivityClearMessageAnim implements Animation.AnimationListener {
    public final MainActivityTapClick host;

    public MainActivityClearMessageAnim(MainActivityTapClick host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        host.activity.messageView.setText("");
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
