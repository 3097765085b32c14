/*
 * Applies a choice from the language dialog: the tapped index picks a code from the lang_codes
 * array, and that code is shown, saved under "lang_code" in the menu's preferences, the dialog is
 * closed and the language label is refreshed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.gartevo.colorspeakchallenge.GameMenu;
import com.gartevo.colorspeakchallenge.R;

public class GameMenuLanguageSelect implements DialogInterface.OnClickListener {
    public final GameMenu menu;

    public GameMenuLanguageSelect(GameMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the tapped position in the dialog and must be a valid index into this array.
        String[] langCodes = menu.getResources().getStringArray(R.array.lang_codes);
        menu.languageText.setText(langCodes[which]);
        SharedPreferences.Editor editor = menu.prefs.edit();
        editor.putString("lang_code", langCodes[which]);
        // commit is synchronous, so refreshLanguageLabel below reads the new value.
        editor.commit();
        menu.languageDialog.dismiss();

        GameMenu.refreshLanguageLabel(menu);
    }
}
