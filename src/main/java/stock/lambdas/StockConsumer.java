/*
 * Consumer bound to one StockActivity that hands each received result, uncast and unchanged, to
 * StockActivity.onStockResult together with that activity.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class StockConsumer implements Consumer {
    public final StockActivity activity;

    public StockConsumer(StockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object result) {
        StockActivity.onStockResult(this.activity, result);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
