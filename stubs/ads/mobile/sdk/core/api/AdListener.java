// Stand-in for the ad SDK's listener, which these machines can't have: every callback does
// nothing unless overridden.
package ads.mobile.sdk.core.api;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
