/*
 * Requests a new interstitial for MainActivity each time the current one is closed, using a
 * request built with no options; load failures are ignored and are not retried.
 */
package app.listeners;

import ads.mobile.sdk.core.api.AdListener;
import ads.mobile.sdk.core.api.AdLoadRequest;
import ads.mobile.sdk.core.api.FullScreenAd;

import com.gartevo.colorspeakchallenge.MainActivity;

public class MainActivityAdListener extends AdListener {

    public final MainActivity activity;

    public MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }

    @Override
    public void onAdClosed() {
        // Load a fresh ad request into the activity's ad
        FullScreenAd interstitialAd = MainActivity.getInterstitialAd(activity);
        AdLoadRequest adRequest = new AdLoadRequest.Builder().build();
        interstitialAd.delegate.load(adRequest.params);
    }
}
