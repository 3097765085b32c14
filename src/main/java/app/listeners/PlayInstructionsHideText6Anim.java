/*
 * Hides instructionText6 on the PlayInstructions screen when the animation it listens to has
 * ended; INVISIBLE keeps the text's layout space, so the views around it do not shift.
 */
package app.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.PlayInstructions;

public class PlayInstructionsHideText6Anim implements Animation.AnimationListener {
	
	public final PlayInstructions instructions;
	
	public PlayInstructionsHideText6Anim(PlayInstructions instructions) {
		this.instructions = instructions; 
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		instructions.instructionText6.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }
}
