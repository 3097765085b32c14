/*
 * Enables the AdTest next-level button once an ad load ends, whether the load succeeded or failed,
 * and moves on to the next level when the ad is closed.
 */
package app.listeners;

import ads.mobile.sdk.core.api.AdListener;

import com.gartevo.colorspeakchallenge.AdTest;

// Ad listener for the AdTest screen
public class AdTestAdListener extends AdListener {
    public final AdTest test;

    public AdTestAdListener(AdTest test) {
        this.test = test;
    }

    @Override
    public void onAdClosed() {
        AdTest.goToNextLevel(test);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdTest.getNextLevelButton(test).setEnabled(true);
    }

    @Override
    public void onAdLoaded() {
        AdTest.getNextLevelButton(test).setEnabled(true);
    }
}
