package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Keeps items for which StockActivity.isStockItem returns true. Each instance is bound to the one
 * activity passed in.
 */
public final class StockItemFilter implements Predicate {
    public final StockActivity activity;

    public StockItemFilter(StockActivity activity) {
        this.activity = activity;
    }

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
        return StockActivity.isStockItem(this.activity, (FilterableItem) obj);
    }
}
