package app.listeners;

import android.view.View;

import com.gartevo.colorspeakchallenge.PlayInstructions;

/**
 * The exit animations run at most once; the flag is cleared after the first skip.
 */
public class PlayInstructionsSkipClick implements View.OnClickListener {
	
	public final PlayInstructions instructions;
	
	public PlayInstructionsSkipClick(PlayInstructions instructions) {
		this.instructions = instructions;
	}
	
	@Override
	public void onClick(View view) {
		if (instructions.animate) {
			PlayInstructions.runExitAnimations(instructions);
			instructions.animate = false;
		}
	}
}
