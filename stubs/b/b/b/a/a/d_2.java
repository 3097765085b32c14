// Stand-in for the ad SDK's request under its short names; the work is in AdLoadRequest.
package b.b.b.a.a;

import ads.mobile.sdk.core.api.AdLoadRequest;

public class d_2 {
    public final AdLoadRequest.Params a;

    d_2(AdLoadRequest request) {
        a = request.params;
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2(new AdLoadRequest.Builder().build());
        }
    }
}
