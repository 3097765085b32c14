package app.listeners;

import b.b.b.a.a.b_2;

import com.gartevo.colorspeakchallenge.AdTest;

// Ad listener for the AdTest screen
public class AdTestAdListener extends b_2 {
    public final AdTest test;

    public AdTestAdListener(AdTest test) {
        this.test = test;
    }

    @Override
    public void a() {
        AdTest.goToNextLevel(test);
    }

    @Override
    public void a(int errorCode) {
        AdTest.getNextLevelButton(test).setEnabled(true);
    }

    @Override
    public void d() {
        AdTest.getNextLevelButton(test).setEnabled(true);
    }
}
