/*
 * Hides instructionText7 on the PlayInstructions screen when the animation it listens to has
 * ended; INVISIBLE keeps the text's layout space, so the views around it do not shift.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.PlayInstructions;

public class PlayInstructionsHideText7Anim implements Animation.AnimationListener {
	
	public final PlayInstructions instructions;

	public PlayInstructionsHideText7Anim(PlayInstructions instructions) {
		this.instructions = instructions; 
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		instructions.instructionText7.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }
}
