package app.listeners;

import b.b.b.a.a.b_2;
import b.b.b.a.a.d_2;
import b.b.b.a.a.h_2;

import com.gartevo.colorspeakchallenge.MainActivity;

/**
 * When an ad is closed, requests a new ad so the next one is ready. Load errors are ignored.
 */
public class MainActivityAdListener extends b_2 {

    public final MainActivity activity;

    public MainActivityAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {

    }

    @Override
    public void a() {
        // Load a fresh ad request into the activity's ad
        h_2 loader = MainActivity.getAdLoader(activity);
        d_2 adRequest = new d_2.a_2().a();
        loader.a_5.a(adRequest.a);
    }
}
