package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import ads.mobile.sdk.core.api.AdLoadRequest;
import ads.mobile.sdk.core.api.FullScreenAd;
import app.listeners.AdTestAdListener;
import app.listeners.AdTestClickListener;

public class AdTest extends BaseActivity {
    public FullScreenAd interstitialAd;
    public Button nextLevelButton;
    public TextView levelText;
    public int level;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_test);

        nextLevelButton = findViewById(R.id.next_level_button);
        // The button stays disabled until an ad is ready; loadAd disables it again on every
        // reload.
        nextLevelButton.setEnabled(false);
        nextLevelButton.setOnClickListener(new AdTestClickListener(this));

        levelText = findViewById(R.id.level);
        level = 1;

        // Create the interstitial ad and set its ad unit ID.
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(getString(R.string
                .interstitial_ad_unit_id));

        interstitialAd.setListener(new AdTestAdListener(this));
        loadAd();

        Toast.makeText(this, "Test ads are being shown. "
                        + "To show live ads, replace the ad unit ID in "
                        + "res/values/strings.xml with your own ad unit ID.",
                Toast.LENGTH_LONG).show();
    }

    public final void loadAd() {
        nextLevelButton.setEnabled(false);

        AdLoadRequest.Builder requestBuilder = new AdLoadRequest.Builder();
        requestBuilder.params.requestAgent = "android_studio:ad_template";
        AdLoadRequest request = requestBuilder.build();

        // The load goes through the ad's delegate with the built request's params, not the request
        // object itself.
        interstitialAd.delegate.load(request.params);
    }

    // This method is called when the level advances.
    public final void advanceLevel() {
        // Pre-increment, so the label shows the new level: from level 1 the text becomes "Level
        // 2".
        levelText.setText("Level " + (++level));
        // Build a fresh interstitial ad for the next level
        interstitialAd = new FullScreenAd(this);
        interstitialAd.setUnitId(getString(R.string.interstitial_ad_unit_id));

        interstitialAd.setListener(new AdTestAdListener(this));
        loadAd();
    }

    // This method shows the ad if it is available, or advances to the
    // next level if it is not available.
    public static void showAdOrFallback(AdTest test) {
        // A missing or not-yet-ready ad falls back to advancing the level, so play never blocks on
        // ads.
        if(test.interstitialAd != null && test.interstitialAd.isReady()) {
            test.interstitialAd.delegate.show();
        } else {
            Toast.makeText(test, "Ad did not load", Toast.LENGTH_SHORT).show();
            test.advanceLevel();
        }
    }

    public static Button getNextLevelButton(AdTest test) {
        return test.nextLevelButton;
    }

    public static void goToNextLevel(AdTest test) {
        test.advanceLevel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_ad_test, menu);
        return true;
    }

    @Override 
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
