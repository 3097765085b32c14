/*
 * Opens the PlayInstructions screen on top of the game menu when its view is clicked; the menu is
 * not finished, so Back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.gartevo.colorspeakchallenge.GameMenu;
import com.gartevo.colorspeakchallenge.PlayInstructions;

public class GameMenuOpenInstructions implements View.OnClickListener {
    public final GameMenu menu;

    public GameMenuOpenInstructions(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.startActivity(new Intent(menu, PlayInstructions.class));
    }
}
