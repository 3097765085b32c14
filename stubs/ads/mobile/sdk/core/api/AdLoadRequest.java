// Stand-in for the ad SDK's load request, which these machines can't have.
package ads.mobile.sdk.core.api;

public class AdLoadRequest {
    public final Params params;

    AdLoadRequest(Params params) {
        this.params = params;
    }

    public static class Params {
        public String requestAgent;
    }

    public static class Builder {
        public final Params params = new Params();

        public AdLoadRequest build() {
            return new AdLoadRequest(params);
        }
    }
}
