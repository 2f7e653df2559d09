/*
 * Wraps WorkshopSteps.isIncompleteStep as a Predicate, keeping steps whose state is not COMPLETED,
 * ignoring case. A null state counts as incomplete.
 */
package app.util;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;

import java.util.function.Predicate;

public final class IncompleteStepPredicate implements Predicate<BeforeSalePathSteps> {
    public IncompleteStepPredicate() {
    }

    @Override
    public final boolean test(BeforeSalePathSteps beforeSalePathSteps) {
        return WorkshopSteps.isIncompleteStep(beforeSalePathSteps);
    }
}
