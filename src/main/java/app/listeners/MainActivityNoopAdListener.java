package app.listeners;

import b.b.b.a.a.b_2;

import com.gartevo.colorspeakchallenge.MainActivity;

/**
 * Ignores ad load errors; every other callback keeps the base behavior.
 */
public class MainActivityNoopAdListener extends b_2 {

    public MainActivityNoopAdListener(MainActivity activity) {

    }

    @Override
    public void a(int errorCode) {

    }
}
