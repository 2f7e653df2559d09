/*
 * Raw Consumer that binds a PreparationActivity and a Filterable, then passes each Label it
 * receives, together with both, to PreparationActivity.applyLabel.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class LabelItemConsumer implements Consumer {
    public final PreparationActivity activity;
    public final Filterable filterable;

    /**
     * Both references are captured once, so every accepted Label is applied against the same
     * Filterable.
     */
    public LabelItemConsumer(PreparationActivity preparationActivity, Filterable filterable) {
        this.activity = preparationActivity;
        this.filterable = filterable;
    }

    @Override
    public final void accept(Object label) {
        PreparationActivity.applyLabel(this.activity, this.filterable, (Label) label);
    }

    /**
     * Delegates to the Consumer default, which runs this consumer before the given one.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
