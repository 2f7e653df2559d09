/*
 * Consumer that holds one activity and one Filterable, and for each label it receives calls
 * StockActivity.applyLabel with all three, so every label is applied to that same Filterable.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.pagination.Filterable;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class LabelConsumer implements Consumer {
    public final StockActivity activity;
    public final Filterable filterable;

    public LabelConsumer(StockActivity activity, Filterable filterable) {
        this.activity = activity;
        this.filterable = filterable;
    }

    @Override
    public final void accept(Object label) {
        StockActivity.applyLabel(this.activity, this.filterable, (Label) label);
    }

    /**
     * The given consumer runs after this one on the same label; if applyLabel throws, the given
     * consumer is skipped.
     */
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
