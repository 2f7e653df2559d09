package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

/**
 * Predicate over FilterableItemWithLabel, decided by StockActivity.isLabelId with the label id
 * fixed at construction.
 */
public final class ItemLabelTextFilter implements Predicate {
    public final String labelId;

    public ItemLabelTextFilter(String labelId) {
        this.labelId = labelId;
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
        // This needs FilterableItemWithLabel, which is narrower than FilterableItem. Any other
        // element throws ClassCastException.
        return StockActivity.isLabelId(this.labelId, (FilterableItemWithLabel) obj);
    }
}
