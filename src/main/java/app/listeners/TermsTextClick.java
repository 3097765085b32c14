package app.listeners;

import android.view.View;

import com.gartevo.colorspeakchallenge.TermsAndConditions;

/**
 * A tap on the terms text ticks or unticks the accept box, as a tap on the box's own label would.
 */
public class TermsTextClick implements View.OnClickListener {
    public final TermsAndConditions conditions;

    public TermsTextClick(TermsAndConditions conditions) {
        this.conditions = conditions;
    }

    @Override
    public void onClick(View view) {
        conditions.acceptCheckBox.toggle();
    }
}
