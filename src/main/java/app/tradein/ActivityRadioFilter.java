/*
 * Predicate that captures one RadioButton and tests each ReclamationCostReferential through
 * FreArgusActivity.referentialMatchesRadio, passing the button first and the element second.
 */
package app.tradein;

import android.widget.RadioButton;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ActivityRadioFilter implements Predicate {
    /**
     * The widget reference is held, not a copy of its state, so anything read from it is read when
     * test runs, not when the filter is built.
     */
    public final RadioButton radioButton;

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    public ActivityRadioFilter(RadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object referential) {
        // Elements of another type throw ClassCastException.
        return FreArgusActivity.referentialMatchesRadio(this.radioButton, (ReclamationCostReferential) referential);
    }
}
