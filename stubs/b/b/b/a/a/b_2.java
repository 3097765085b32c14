// Stand-in for the ad SDK's listener, which these machines can't have: every callback does
// nothing unless overridden.
package b.b.b.a.a;

public class b_2 {
    /** The ad was closed. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(int errorCode) {
    }

    /** The ad was loaded. */
    public void d() {
    }
}
