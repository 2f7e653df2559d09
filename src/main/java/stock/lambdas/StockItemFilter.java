/*
 * Predicate bound to one StockActivity: each tested object is cast to FilterableItem, and the
 * answer is what StockActivity.isStockItem returns for that activity and item.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class StockItemFilter implements Predicate {
    public final StockActivity activity;

    public StockItemFilter(StockActivity activity) {
        this.activity = activity;
    }

    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    public Predicate negate() {
        return Predicate.super.negate();
    }

    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    /**
     * A null passes the cast and reaches isStockItem as null; any other type throws
     * ClassCastException.
     */
    @Override
    public final boolean test(Object item) {
        return StockActivity.isStockItem(this.activity, (FilterableItem) item);
    }
}
