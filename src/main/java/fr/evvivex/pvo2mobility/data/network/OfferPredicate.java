package fr.evvivex.pvo2mobility.data.network;

import fr.evvivex.pvo2mobility.data.app.model.Offer;

import java.util.function.Predicate;

/**
 * Keeps an Offer exactly when NetworkMapper.hasOffer accepts it; holds no state.
 */
public final class OfferPredicate implements Predicate<Offer> {
    @Override
    public boolean test(final Offer o) {
        return NetworkMapper.hasOffer(o);
    }
}
