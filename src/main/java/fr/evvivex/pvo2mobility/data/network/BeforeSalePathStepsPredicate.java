package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.BeforeSalePathSteps;

import java.util.function.Predicate;

/**
 * Keeps steps exactly when NetworkMapper.hasSteps accepts them; holds no state.
 */
public final class BeforeSalePathStepsPredicate implements Predicate<BeforeSalePathSteps> {
    @Override
    public boolean test(final BeforeSalePathSteps o) {
        return NetworkMapper.hasSteps(o);
    }
}
