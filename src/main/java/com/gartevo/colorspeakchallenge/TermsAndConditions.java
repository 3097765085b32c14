/*
 * Terms screen: it opens the "MyPrefs" file that SplashScreen checks for a "Terms" key, and hands
 * text and accept clicks to listener classes that get this activity and its public fields.
 */
package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import app.listeners.TermsAcceptClick;
import app.listeners.TermsTextClick;

public class TermsAndConditions extends BaseActivity {

    public Button acceptButton;
    public TextView termsText;
    public CheckBox acceptCheckBox;

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        // Opened before the listeners are attached, so prefs is set whenever a click arrives.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        acceptButton = findViewById(R.id.btnAccept);
        termsText = findViewById(R.id.tvTerms);
        acceptCheckBox = findViewById(R.id.chkAccept);

        //Set up terms text click listener
        termsText.setOnClickListener(new TermsTextClick(this));

        //Set up terms accept click listener
        acceptButton.setOnClickListener(new TermsAcceptClick(this));


    }
}
