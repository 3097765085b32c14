package app.compat.base;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The common base of the app's screens.
 */
public class BaseActivity extends Activity {
    /**
     * Only mobile and Wi-Fi networks count; any other connection type reports offline.
     * A device without one of them, such as a tablet with no mobile radio, gives null for it.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }
}
