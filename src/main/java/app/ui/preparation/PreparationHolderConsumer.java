/*
 * Raw Consumer that binds a PreparationViewHolder and hands each BeforeSalePathSteps element,
 * together with that holder, to PreparationViewHolder.handlePathStep.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationViewHolder;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class PreparationHolderConsumer implements Consumer {
    public final PreparationViewHolder holder;

    public PreparationHolderConsumer(PreparationViewHolder preparationViewHolder) {
        this.holder = preparationViewHolder;
    }

    @Override
    public final void accept(Object step) {
        // Each element is cast to BeforeSalePathSteps, and the same holder receives every step in
        // the order the caller supplies them.
        PreparationViewHolder.handlePathStep(this.holder, (BeforeSalePathSteps) step);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
