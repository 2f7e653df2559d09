/*
 * Passes the margin field's text to ProFeesActivity.forwardMargin once each edit is finished; the
 * two earlier callbacks do nothing, so only the final text of an edit is handed on.
 */
package profees;

import android.text.Editable;
import android.text.TextWatcher;

import fr.evvivex.pvo2mobility.ui.tradein.profees.ProFeesActivity;

/**
 * Hands each edit of the margin field to ProFeesActivity.forwardMargin.
 */
public final class MarginTextWatcher implements TextWatcher {
    /**
     * The screen whose forwardMargin gets each edit, fixed at construction.
     */
    public final ProFeesActivity activity;

    public MarginTextWatcher(ProFeesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        ProFeesActivity.forwardMargin(this.activity, s);
    }
}
