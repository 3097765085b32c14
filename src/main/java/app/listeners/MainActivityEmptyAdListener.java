package app.listeners;

import b.b.b.a.a.b_2;

import com.gartevo.colorspeakchallenge.MainActivity;

/**
 * Ignores ad load errors and d(); other callbacks keep the base behavior.
 */
public class MainActivityEmptyAdListener extends b_2 {

    public MainActivityEmptyAdListener(MainActivity activity) {

    }

    @Override
    public void d() {
    }

    @Override
    public void a(int errorCode) {
    }
}
