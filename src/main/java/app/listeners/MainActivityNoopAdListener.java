/*
 * Ignores ad load failures for MainActivity; the constructor does not keep the activity, and other
 * callbacks keep AdListener's behavior.
 */
package app.listeners;

import ads.mobile.sdk.core.api.AdListener;

import com.gartevo.colorspeakchallenge.MainActivity;

public class MainActivityNoopAdListener extends AdListener {

    public MainActivityNoopAdListener(MainActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
