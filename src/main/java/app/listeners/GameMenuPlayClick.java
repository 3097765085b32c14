package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Toast;

import com.gartevo.colorspeakchallenge.GameMenu;
import com.gartevo.colorspeakchallenge.MainActivity;
import com.gartevo.colorspeakchallenge.PlayInstructions;
import com.gartevo.colorspeakchallenge.R;

/**
 * Play needs a connection. The first press shows the instructions and records "IsFirstTime"; later
 * presses pause the menu music and start the game for result with request code 100.
 */
public class GameMenuPlayClick implements View.OnClickListener {
    public final GameMenu menu;

    public GameMenuPlayClick(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.playButton.setTextColor(Color.BLACK);
        MediaPlayer click = MediaPlayer.create(menu, R.raw.btn_click);
        // Each press makes its own click player, freed once it has played.
        click.setOnCompletionListener(MediaPlayer::release);
        click.start();
        if (menu.isOnline()) {
            if (menu.prefs.contains("IsFirstTime")) {
                if (menu.music.isPlaying())
                    // Paused, not stopped: a stopped player can't start again when GameMenu
                    // turns the music back on.
                    menu.music.pause();
                // Request code 100 must match the code that GameMenu checks when the result comes
                // back.
                menu.startActivityForResult(new Intent(menu, MainActivity.class), 100);
            } else {
                // The flag is stored before the instructions open, so the next press goes straight
                // to the game.
                SharedPreferences.Editor editor = menu.prefs.edit();
                editor.putString("IsFirstTime", "NO");
                editor.commit();
                menu.startActivity(new Intent(menu, PlayInstructions.class));
            }
        } else {
            // Restores the text color that was set to black above, because no activity opens here.
            menu.playButton.setTextColor(Color.WHITE);
            Toast.makeText(menu, "Internet Disconnected please connect!",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
