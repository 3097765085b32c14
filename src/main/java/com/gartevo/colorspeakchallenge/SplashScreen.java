package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

/**
 * Shows the logo fade for about 900 ms and then routes to the menu or to the terms screen.
 */
public class SplashScreen extends BaseActivity {

    public SharedPreferences prefs;
    public TextView logoText;
    public SplashDelayTask delayTask;

    //Run this as an AsyncTask
    public class SplashDelayTask extends AsyncTask<Object, Object, Object> {

        @Override
        public Object doInBackground(Object... params) {
            //Wait a short while
            try {
                // This sleep runs on the background thread, so the fade-in keeps playing while it
                // waits.
                Thread.sleep(900);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            //Load the fade-in animation for the logo
            Animation fadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            //Begin animation
            logoText.startAnimation(fadeIn);
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

            //If the user has already accepted the T&C, skip that screen
            if(prefs.contains("Terms")){
                // Only whether the "Terms" key exists matters, not its value.
                startActivity(new Intent(SplashScreen.this, GameMenu.class));
            } else {
                //User hasn't accepted yet - bring up the T&C form
                startActivity(new Intent(SplashScreen.this, TermsAndConditions.class));
            }

            //Close the splash screen
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);

        //Preferences used for the T & C check
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        logoText = findViewById(R.id.tv);

        //Call our custom AsyncTask to delay our SplashScreen
        delayTask = new SplashDelayTask();
        delayTask.execute();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed by back or recreated by a rotation opens nothing; a recreated one runs
        // its own task.
        delayTask.cancel(true);
    }

}
