package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Stateless predicate that keeps an item only when StockActivity.isItemNonEmpty is true for it.
 */
public final class ItemVisibilityFilter implements Predicate {
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        // A non-FilterableItem argument throws ClassCastException.
        return StockActivity.isItemNonEmpty((FilterableItem) obj);
    }
}
