package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.Ovv;

import java.util.function.Predicate;

/**
 * Keeps an Ovv exactly when NetworkMapper.hasOvv accepts it; holds no state.
 */
public final class OvvPredicate implements Predicate<Ovv> {
    @Override
    public boolean test(final Ovv o) {
        return NetworkMapper.hasOvv(o);
    }
}
