/*
 * A click only opens the menu's language dialog through GameMenu.openLanguageDialog; nothing else
 * is done here.
 */
package app.listeners;

import android.view.View;

import com.gartevo.colorspeakchallenge.GameMenu;

public class GameMenuRefreshClick implements View.OnClickListener {
    public final GameMenu menu;

    public GameMenuRefreshClick(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        GameMenu.openLanguageDialog(menu);
    }
}
