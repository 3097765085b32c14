package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.gartevo.colorspeakchallenge.GameMenu;
import com.gartevo.colorspeakchallenge.TermsAndConditions;

/**
 * Handles the accept button of the terms screen.
 */
public class TermsAcceptClick implements View.OnClickListener {
    public final TermsAndConditions conditions;

    public TermsAcceptClick(TermsAndConditions conditions) {
        this.conditions = conditions;
    }

    @Override
    public void onClick(View view) {
        if (conditions.acceptCheckBox.isChecked()) {
            // Write in SharedPreferences that user already accept Terms
            SharedPreferences.Editor editor = conditions.prefs.edit();
            // The value is stored as the string "YES" under the key "Terms", so any reader of this
            // preference must compare against that exact string.
            editor.putString("Terms", "YES");
            // commit writes synchronously, so the choice is stored before this screen is finished.
            editor.commit();
            // Jump to GameMenu
            conditions.startActivity(new Intent(conditions, GameMenu.class));
            conditions.finish();
        } else {
            // If user did not check he will get this message and stay on TermsAndConditions
            Toast.makeText(conditions, "Check the accept privacy policy terms and " +
                            " conditions", Toast.LENGTH_LONG).show();
        }
    }
}
