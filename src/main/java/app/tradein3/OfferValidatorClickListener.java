/*
 * Adapts OfferValidatorActivity.onValidatorClick to a raw BiConsumer that receives an item and a
 * view, such as a list row click.
 */
package app.tradein3;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.ui.tradein.offerValidator.OfferValidatorActivity;

import java.util.function.BiConsumer;

import java.util.function.BiConsumer;

public final class OfferValidatorClickListener implements BiConsumer {
    public final OfferValidatorActivity activity;

    public OfferValidatorClickListener(OfferValidatorActivity offerValidatorActivity) {
        this.activity = offerValidatorActivity;
    }

    @Override
    public final void accept(Object validator, Object view) {
        OfferValidatorActivity.onValidatorClick(this.activity, (OfferValidator) validator, (View) view);
    }

    public BiConsumer andThen(BiConsumer biConsumer) {
        return BiConsumer.super.andThen(biConsumer);
    }
}
