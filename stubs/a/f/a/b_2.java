// Stand-in for the support library's permission request, which these machines can't have.
package a.f.a;

import android.app.Activity;

public class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
