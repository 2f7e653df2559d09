/*
 * Predicate over stock items with no state of its own: each tested object is cast to
 * FilterableItem and the answer is exactly what StockActivity.isItemNonEmpty returns for it.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ItemVisibilityFilter implements Predicate {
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
     * A null passes the cast and is handed on as null; any other type throws ClassCastException.
     */
    @Override
    public final boolean test(Object item) {
        return StockActivity.isItemNonEmpty((FilterableItem) item);
    }
}
