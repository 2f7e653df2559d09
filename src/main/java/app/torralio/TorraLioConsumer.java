package app.torralio;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.ui.torraLio.TorraLioActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

/**
 * Bridges BiConsumer to TorraLioActivity.handleOfferView; the first argument must be an
 * Offer and the second a View, or the casts throw.
 */
public final class TorraLioConsumer implements BiConsumer {
    public final TorraLioActivity activity;

    public TorraLioConsumer(TorraLioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object p1, Object p2) {
        TorraLioActivity.handleOfferView(activity, (Offer)p1, (View)p2);
    }

    public BiConsumer andThen(BiConsumer consumer) {
        return BiConsumer.super.andThen(consumer);
    }
}
