// Stand-in for the ad SDK's full-screen (interstitial) ad, which these machines can't have and
// which is not rebuilt: a load with a unit id fills at once, a load without one fails, and a
// shown ad closes at once. Callbacks are posted to the main thread.
package ads.mobile.sdk.core.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {
    /** The error code reported when a load has no unit id. */
    public static final int ERROR_INVALID_REQUEST = 1;

    public final Delegate delegate = new Delegate();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String unitId;
    private AdListener listener;
    private boolean ready;

    public FullScreenAd(Context context) {
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public class Delegate {
        public void load(AdLoadRequest.Params params) {
            mainHandler.post(() -> {
                if (unitId == null || unitId.isEmpty()) {
                    if (listener != null) listener.onAdFailedToLoad(ERROR_INVALID_REQUEST);
                } else {
                    ready = true;
                    if (listener != null) listener.onAdLoaded();
                }
            });
        }

        public void show() {
            if (!ready) {
                return;
            }
            ready = false;
            mainHandler.post(() -> {
                if (listener != null) listener.onAdClosed();
            });
        }
    }
}
