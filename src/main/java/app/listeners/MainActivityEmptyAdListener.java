package app.listeners;

import ads.mobile.sdk.core.api.AdListener;

import com.gartevo.colorspeakchallenge.MainActivity;

/**
 * Ignores failed and finished ad loads; other callbacks keep the base behavior.
 */
public class MainActivityEmptyAdListener extends AdListener {

    public MainActivityEmptyAdListener(MainActivity activity) {

    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
