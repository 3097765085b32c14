/*
 * Handles a tap on the retry button. While offline it only shows a toast. Online, it counts the
 * tap, shows an interstitial on every third tap and slides the round's views off screen in a
 * staggered order: color views and the result image depending on lastScore, then the message,
 * timer and retry button. Each slide-out has a listener that clears its view when the slide ends,
 * and the retry button's listener, MainActivityResetAnim, resets the score and restarts the round.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.gartevo.colorspeakchallenge.MainActivity;
import com.gartevo.colorspeakchallenge.R;

public class MainActivityTapClick implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityTapClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!activity.isOnline()) {
            Toast.makeText(activity, "Internet Disconnected please connect!",
                    Toast.LENGTH_SHORT).show();
        } else {
            // retryCount carries over between taps, so taps 1, 2 and 3 show an interstitial only
            // on the third, and the next one comes on the sixth.
            activity.retryCount++;
            if (activity.retryCount % 3 == 0) {
                MainActivity.showInterstitial(activity);
            }

            // Only scores from 0 to 7 reach the color and result-image steps; any other value goes
            // straight to the timer, message and button slide-outs.
            if (activity.lastScore >= 0 && activity.lastScore < 8) {

                // Now Setting the animation to make them invisible
                if (activity.lastScore > 0) {
                    // Hide the result image
                    activity.resultImage.setVisibility(View.GONE);
                    // Hide the countdown view
                    MainActivity.getCountDownView(activity).setVisibility(View.GONE);

                    // slide color drawables to right
                    Animation hide1 = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.slide_to_right);
                    // One Animation object is shared by the four odd-numbered color views, so they
                    // slide right together.
                    MainActivity.getColorView1(activity).startAnimation(hide1);
                    MainActivity.getColorView3(activity).startAnimation(hide1);
                    MainActivity.getColorView5(activity).startAnimation(hide1);
                    MainActivity.getColorView7(activity).startAnimation(hide1);

                    // slide color drawables to left
                    Animation hide2 = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.slide_to_left);
                    // The even-numbered color views share one slide-left animation, so the two
                    // groups leave in opposite directions.
                    MainActivity.getColorView2(activity).startAnimation(hide2);
                    MainActivity.getColorView4(activity).startAnimation(hide2);
                    MainActivity.getColorView6(activity).startAnimation(hide2);
                    MainActivity.getColorView8(activity).startAnimation(hide2);

                    MainActivity.setColorsVisible(activity, false);
                }


                // Slide the result image out when the last score is 0 or 8
                if (activity.lastScore == 0 || activity.lastScore == 8) {
                    Animation hide = AnimationUtils.loadAnimation(
                            activity.getApplicationContext(), R.anim.slide_to_right);
                    // A 200 ms delay makes the result image start leaving before the message,
                    // timer and button, whose delays are larger.
                    hide.setStartOffset(200);
                    activity.resultImage.startAnimation(hide);
                    // Setting the listener after startAnimation still works, because the delayed
                    // animation cannot end during this click handler.
                    hide.setAnimationListener(new MainActivityHideResultAnim(this));
                }
            }
            Animation hide = AnimationUtils.loadAnimation(
                    activity.getApplicationContext(), R.anim.slide_to_right);
            // Start delays of 500 ms for the message, 800 ms for the timer and 1100 ms for the
            // button set the order in which they begin sliding, with the button last.
            hide.setStartOffset(800);
            MainActivity.getTimerView(activity).startAnimation(hide);
            hide.setAnimationListener(new MainActivityClearTimerAnim(this));

            hide = AnimationUtils.loadAnimation(
                    activity.getApplicationContext(), R.anim.slide_to_right);
            hide.setStartOffset(500);
            activity.messageView.startAnimation(hide);
            hide.setAnimationListener(new MainActivityClearMessageAnim(this));

            // lastly here we have the retry/try button leaving in the end
            hide = AnimationUtils.loadAnimation(
                    activity.getApplicationContext(), R.anim.slide_to_right);
            hide.setStartOffset(1100);
            activity.retryButton.startAnimation(hide);
            // The reset is tied to the button's animation, which starts last, so the score reset
            // and restartRound wait until the button has slid out.
            hide.setAnimationListener(new MainActivityResetAnim(this));
        }
    }
}
