// Stand-in for the ad SDK's interstitial under its short names; the work is in FullScreenAd.
package b.b.b.a.a;

import android.content.Context;

import ads.mobile.sdk.core.api.AdLoadRequest;
import ads.mobile.sdk.core.api.FullScreenAd;

public class h_2 extends FullScreenAd {
    public final Requests a_5 = new Requests();

    public h_2(Context context) {
        super(context);
    }

    public void a(String unitId) {
        setUnitId(unitId);
    }

    public boolean a() {
        return isReady();
    }

    public void a(b_2 listener) {
        setListener(listener);
    }

    public class Requests {
        public void a(AdLoadRequest.Params params) {
            delegate.load(params);
        }

        public void c() {
            delegate.show();
        }
    }
}
