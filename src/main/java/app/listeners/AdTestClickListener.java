/*
 * Sends any click on its view to AdTest.showAdOrFallback for the AdTest instance it was built
 * with.
 */
package app.listeners;

import android.view.View;

import com.gartevo.colorspeakchallenge.AdTest;

public class AdTestClickListener implements View.OnClickListener {
    public final AdTest test;

    public AdTestClickListener(AdTest test) {
        this.test = test;
    }

    @Override
    public void onClick(View view) {
        AdTest.showAdOrFallback(test);
    }
}
