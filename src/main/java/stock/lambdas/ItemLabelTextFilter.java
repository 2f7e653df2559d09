/*
 * Predicate tied to one label id string: each tested object is cast to FilterableItemWithLabel,
 * and the answer is what StockActivity.isLabelId returns for that id and item.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItemWithLabel;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class ItemLabelTextFilter implements Predicate {
    public final String labelId;

    /**
     * The id is fixed for the life of this predicate; filtering for a different id needs a new
     * instance.
     */
    public ItemLabelTextFilter(String labelId) {
        this.labelId = labelId;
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
     * The cast is to FilterableItemWithLabel, not FilterableItem, so plain items throw
     * ClassCastException.
     */
    @Override
    public final boolean test(Object item) {
        return StockActivity.isLabelId(this.labelId, (FilterableItemWithLabel) item);
    }
}
