/*
 * Shows seven instruction lines and a start button that slide in from the left one after another,
 * and runExitAnimations slides them out to the right. Each view gets its own Animation loaded from
 * the resource, because one shared instance holds a single start offset and would move every view
 * at once. The exit uses the entry offsets, and its listener classes receive this activity so they
 * can reach its public views; the button's listener is a separate class whose animation ends last.
 */
package com.gartevo.colorspeakchallenge;

import app.compat.base.BaseActivity;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import app.listeners.PlayInstructionsExitAnim;
import app.listeners.PlayInstructionsHideText1Anim;
import app.listeners.PlayInstructionsHideText2Anim;
import app.listeners.PlayInstructionsHideText3Anim;
import app.listeners.PlayInstructionsHideText4Anim;
import app.listeners.PlayInstructionsHideText5Anim;
import app.listeners.PlayInstructionsHideText6Anim;
import app.listeners.PlayInstructionsHideText7Anim;
import app.listeners.PlayInstructionsSkipClick;

public class PlayInstructions extends BaseActivity {

    /**
     * Public so the listener classes and the static runExitAnimations can reach them through an
     * instance.
     */
    public Button startButton;
    public TextView instructionText1, instructionText2, instructionText3,
            instructionText4, instructionText5, instructionText6,
            instructionText7;

    public boolean animate = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Slide transition
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

        setContentView(R.layout.activity_play_instructions);

        // Each ID must exist in this layout, or findViewById gives null and the startAnimation
        // calls below throw.
        startButton = findViewById(R.id.btnStart);
        instructionText1 = findViewById(R.id.tv1);
        instructionText2 = findViewById(R.id.tv2);
        instructionText3 = findViewById(R.id.tv3);
        instructionText4 = findViewById(R.id.tv4);
        instructionText5 = findViewById(R.id.tv5);
        instructionText6 = findViewById(R.id.tv6);
        instructionText7 = findViewById(R.id.tv7);

        //Animate the text!

        //Animation to move across screen
        Animation slideIn1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        // Offsets are in milliseconds: 200, 400, 600 and 800 for the first four lines, then 100 ms
        // steps to 1100 and 80 ms more for the button at 1180, so every slide has begun by about
        // 1.2 s.
        slideIn1.setStartOffset(200);
        instructionText1.startAnimation(slideIn1);

        //Animation to move across screen
        Animation slideIn2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn2.setStartOffset(400);
        instructionText2.startAnimation(slideIn2);

        //Animation to move across screen
        Animation slideIn3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn3.setStartOffset(600);
        instructionText3.startAnimation(slideIn3);

        //Animation to move across screen
        Animation slideIn4 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn4.setStartOffset(800);
        instructionText4.startAnimation(slideIn4);

        //Animation to move across screen
        Animation slideIn5 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn5.setStartOffset(900);
        instructionText5.startAnimation(slideIn5);

        //Animation to move across screen
        Animation slideIn6 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn6.setStartOffset(1000);
        instructionText6.startAnimation(slideIn6);

        //Animation to move across screen
        Animation slideIn7 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        slideIn7.setStartOffset(1100);
        instructionText7.startAnimation(slideIn7);

        //Animate the start button as well!
        //Animation to move across screen
        Animation slideIn8 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_left);
        // The button comes last, 80 ms after the seventh line, so it arrives once the text is in
        // place.
        slideIn8.setStartOffset(1180);
        startButton.startAnimation(slideIn8);


        //Set up start button listener
        startButton.setOnClickListener(new PlayInstructionsSkipClick(this));

    }

    /**
     * Slides every view out to the right, using the same staggered offsets as onCreate. Each view
     * gets its own listener, so each can be hidden as its own animation ends.
     */
    public static void runExitAnimations(final PlayInstructions instructions)
    {
        //Slide each view off the screen, one after another
        Animation slideOut1 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        // Same offsets as the entry, so the views leave in the order they came in.
        slideOut1.setStartOffset(200);
        instructions.instructionText1.startAnimation(slideOut1);
        // The listener is attached just after startAnimation; the animation only advances when the
        // view next draws, after this method returns, so its start and end callbacks still reach
        // it.
        slideOut1.setAnimationListener(new PlayInstructionsHideText1Anim(instructions));

        Animation slideOut2 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut2.setStartOffset(400);
        // startAnimation replaces a view's running animation, so calling this before the entry
        // finishes cuts that slide-in short.
        instructions.instructionText2.startAnimation(slideOut2);
        slideOut2.setAnimationListener(new PlayInstructionsHideText2Anim(instructions));

        Animation slideOut3 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut3.setStartOffset(600);
        instructions.instructionText3.startAnimation(slideOut3);
        slideOut3.setAnimationListener(new PlayInstructionsHideText3Anim(instructions));

        Animation slideOut4 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut4.setStartOffset(800);
        instructions.instructionText4.startAnimation(slideOut4);
        slideOut4.setAnimationListener(new PlayInstructionsHideText4Anim(instructions));

        Animation slideOut5 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut5.setStartOffset(900);
        instructions.instructionText5.startAnimation(slideOut5);
        slideOut5.setAnimationListener(new PlayInstructionsHideText5Anim(instructions));

        Animation slideOut6 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut6.setStartOffset(1000);
        instructions.instructionText6.startAnimation(slideOut6);
        slideOut6.setAnimationListener(new PlayInstructionsHideText6Anim(instructions));

        Animation slideOut7 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        slideOut7.setStartOffset(1100);
        instructions.instructionText7.startAnimation(slideOut7);
        slideOut7.setAnimationListener(new PlayInstructionsHideText7Anim(instructions));

        //Animate the start button as well!
        Animation slideOut8 = AnimationUtils.loadAnimation(instructions.getApplicationContext(), R.anim.slide_to_right);
        // With the largest offset and the same animation resource, the button's slide ends after
        // all seven lines, so PlayInstructionsExitAnim gets the last end callback of the set.
        slideOut8.setStartOffset(1180);
        instructions.startButton.startAnimation(slideOut8);
        slideOut8.setAnimationListener(new PlayInstructionsExitAnim(instructions));

    }
}
