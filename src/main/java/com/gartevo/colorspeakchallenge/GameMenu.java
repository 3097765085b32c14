/*
 * Runs the main menu: it loops music from a raw resource, shows the stored high score and the
 * chosen language, and hands clicks to listener classes that get this activity. The player is
 * started in onCreate and onActivityResult, paused in onPause, resumed in onResume, stopped in
 * finish and released in onDestroy. The labels and dialog read the "MyPrefs" file that the splash
 * and terms screens also open, and the dialog opens on launch whenever no "lang_code" is saved.
 */
package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.GameMenuLanguageSelect;
import app.listeners.GameMenuOpenInstructions;
import app.listeners.GameMenuPlayClick;
import app.listeners.GameMenuRefreshClick;

public class GameMenu extends BaseActivity {

    public Button playButton;
    public TextView helpText, languageText, highScoreText, line1Text;
    public MediaPlayer music;
    public SharedPreferences prefs;
    public AlertDialog languageDialog;
    public AnimationDrawable buttonAnimation;
    public int selectedLanguage = 0;

    /**
     * Runs whenever an activity started from here returns, whatever its codes: it resets the play
     * button text to white, rereads the high score so a new record shows, and restarts the music.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        playButton.setTextColor(Color.WHITE);
        updateHighScore();

        //Turn the music back on!
        music.setLooping(true);
        music.start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Slide transition
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

        setContentView(R.layout.activity_game_menu);

        languageText = findViewById(R.id.tvLanguage);
        line1Text = findViewById(R.id.tvLine1);
        line1Text.setVisibility(View.GONE);

        helpText = findViewById(R.id.btnHelp);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        playButton = findViewById(R.id.btnPlay);
        highScoreText = findViewById(R.id.tvHighScore);

        music = MediaPlayer.create(this, R.raw.mfile_high);

        // The dialog does not block, so the music, listeners and labels below are still set up
        // while it is open.
        if(!prefs.contains("lang_code")){
            showLanguageDialog();
        }

        music.setLooping(true);
        music.start();

        //Set up help button listener
        helpText.setOnClickListener(new GameMenuOpenInstructions(this));

        //Set up play button listener
        playButton.setOnClickListener(new GameMenuPlayClick(this));

        //Set the language label
        updateLanguageLabel();

        //Set up language text listener
        languageText.setOnClickListener(new GameMenuRefreshClick(this));

        //Load the high score
        updateHighScore();

        //Animated background
        buttonAnimation = (AnimationDrawable)playButton.getBackground();
        // The cast above needs the play button's background to be an AnimationDrawable; the fades
        // blend its frames over 2.5 s in and 4.5 s out.
        buttonAnimation.setEnterFadeDuration(2500);
        buttonAnimation.setExitFadeDuration(4500);
        buttonAnimation.start();

        //Keep the screen on
        playButton.setKeepScreenOn(true);

    }

    /**
     * Static entry points through which the listener classes open the dialog or refresh the label
     * on a given menu.
     */
    public static int openLanguageDialog(GameMenu menu) {
        return menu.showLanguageDialog();
    }

    public static void refreshLanguageLabel(GameMenu menu) {
        menu.updateLanguageLabel();
    }

    @Override
    public void finish() {
        super.finish();

        if(music.isPlaying()){
            music.stop();
        }

        //Slide transition
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    public final void updateHighScore(){
        // Shows the stored "HighScore" integer, or "0" when that key has never been saved.
        if(prefs.contains("HighScore")){
            //Set the score to previous value
            int previousScore = prefs.getInt("HighScore", 0);
            String previousTime = prefs.getString("TimeScore", "");

            if(previousTime.length()==0)
                highScoreText.setText(previousScore+"");
            else
                highScoreText.setText(previousScore+"");

        }
        else
        {
            highScoreText.setText("0");
        }

    }

    /**
     * Opens a single-choice list of the language names with nothing preselected (-1), and
     * GameMenuLanguageSelect handles the pick later; since show() does not wait, the value
     * returned is whatever selectedLanguage held before the user chooses.
     */
    public final int showLanguageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Language:");
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.languages), -1,
                new GameMenuLanguageSelect(this));
        languageDialog = builder.create();
        languageDialog.show();
        return selectedLanguage;

    }

    public final void updateLanguageLabel(){

        //Set up the language button
        if(prefs.contains("lang_code")) {
            //Look up the display name of the saved language code
            String curLangCode = prefs.getString("lang_code", "");
            // These are read as parallel arrays: the index of the saved code picks its display
            // name, so languages needs at least as many entries as lang_codes.
            String[] langCodes = getResources().getStringArray(R.array.lang_codes);
            String[] languages = getResources().getStringArray(R.array.languages);

            // Every entry is checked, so a code listed twice is labelled by its last match, and
            // with no match the label keeps its earlier text.
            for (int l = 0; l < langCodes.length; l++) {
                if (curLangCode.equals(langCodes[l])) {
                    // Names over 20 characters are cut to their first 17 plus "...", so a
                    // 25-character name becomes 17 + 3 = 20 characters.
                    if (languages[l].length() > 20) {
                        languages[l] = languages[l].substring(0, 17) + "...";
                        languageText.setText(languages[l]);

                    } else {
                        languageText.setText(languages[l]);
                    }
                }
            }
        }
        else
        {
            languageText.setText("English");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(music.isPlaying()){
            music.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(!music.isPlaying()){
            music.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // finish and onPause only stop or pause the music; its player is freed here.
        music.release();
    }
}
