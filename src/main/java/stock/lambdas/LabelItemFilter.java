/*
 * Predicate tied to one Label: each tested object is cast to FilterableItem, and the answer is
 * what StockActivity.itemMatchesLabel returns for that label and item.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.Label;
import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.function.Predicate;

public final class LabelItemFilter implements Predicate {
    public final Label label;

    /**
     * The label is fixed at construction, so each instance filters for one label only; a null
     * label is stored as is and handed to itemMatchesLabel on every test.
     */
    public LabelItemFilter(Label label) {
        this.label = label;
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

    @Override
    public final boolean test(Object item) {
        return StockActivity.itemMatchesLabel(this.label, (FilterableItem) item);
    }
}
