/*
 * Rebuilds the running clock text each time it runs: uptime elapsed since startTime plus the saved
 * totalTime gives interval, which is split into minutes, seconds and milliseconds; the task then
 * reposts itself with no delay.
 */
package app.listeners;

import android.os.SystemClock;

import com.gartevo.colorspeakchallenge.MainActivity;

// Keeps updating timer text
public class MainActivityTimerTask implements Runnable {

    public final MainActivity activity;

    public MainActivityTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sessionTime = SystemClock.uptimeMillis() - activity.startTime;
        activity.interval = activity.totalTime + activity.sessionTime;
        // For example, an interval of 75250 ms gives 75 s, which becomes 1 minute and 15 seconds,
        // with 250 ms left over, shown as 1:15:250.
        activity.seconds = (int) (activity.interval / 1000);
        activity.minutes = activity.seconds / 60;
        activity.seconds = activity.seconds % 60;
        activity.millis = (int) (activity.interval % 1000);
        MainActivity.getTimerView(activity).
                setText(
                        ""
                                + activity.minutes + ":" +
                                String.format("%02d", activity.seconds) + ":" +
                                String.format("%03d", activity.millis)
                );
        activity.handler.postDelayed(this, 0);
    }
}
