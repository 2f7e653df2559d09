package receivetimeline;

import fr.evvivex.pvo2mobility.data.app.model.LinkedOffer;

import java.util.function.Function;

/**
 * Sort key of a linked offer: its creation date.
 */
public final class OfferDateKeyExtractor implements Function<LinkedOffer, Long> {
   public final Long apply(LinkedOffer offer) {
      return offer.getCreationDate();
   }
}
