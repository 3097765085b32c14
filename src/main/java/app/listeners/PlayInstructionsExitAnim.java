/*
 * Leaves the instructions screen when its exit animation ends: the start button is hidden,
 * MainActivity is launched and the instructions activity finishes, so Back from the game does not
 * return here.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.gartevo.colorspeakchallenge.MainActivity;
import com.gartevo.colorspeakchallenge.PlayInstructions;

public class PlayInstructionsExitAnim implements Animation.AnimationListener {
	
	public final PlayInstructions instructions;

	public PlayInstructionsExitAnim(PlayInstructions instructions) {
		this.instructions = instructions; 
	}
	
	@Override
	public void onAnimationEnd(Animation animation) {
		instructions.startButton.setVisibility(View.INVISIBLE);
		instructions.startActivity(new Intent(instructions, MainActivity.class));
		instructions.finish();
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }
}
