package app.tradein3;

import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;

import java.util.function.Function;

/**
 * Maps a chosen OfferValidator to the id the offer's validator list holds.
 */
public final class ValidatorToDtoMapper implements Function<OfferValidator, Integer> {
    @Override // java.util.function.Function
    public Integer apply(OfferValidator validator) {
        return validator.getId();
    }
}
