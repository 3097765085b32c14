/*
 * Drives the countdown before a round on MainActivity's countdown view: each tick shows the whole
 * seconds left, and on finish the view is hidden and emptied and recording is turned on through
 * setRecording.
 */
package app.listeners;

import android.os.CountDownTimer;
import android.view.View;

import com.gartevo.colorspeakchallenge.MainActivity;

// Counts down and then starts the user match
public class MainActivityCountdownTimer
        extends CountDownTimer {

    public final MainActivity activity;

    public MainActivityCountdownTimer
            (MainActivity activity, long start, long intervals) {
        super(start, intervals);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        MainActivity.getCountDownView(activity).setVisibility(View.GONE);
        MainActivity.getCountDownView(activity).setText("");
        MainActivity.setRecording(activity, true);
    }

    @Override
    public void onTick(long millisUntilFinish) {
        // Integer division truncates, so 2500 ms left shows 2, and anything under 1000 ms shows
        // GO! instead of 0.
        long second = millisUntilFinish / 1000;
        if (second == 0) {
            MainActivity.getCountDownView(activity).setText("GO!");
        } else {
            MainActivity.getCountDownView(activity).setText(
                    (second) + ""
            );
        }
    }
}
