/*
 * Predicate tied to one list of ids, kept by reference: each tested object is cast to String, and
 * the answer is what StockActivity.isIdInList returns for that list and string.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Predicate;

import java.util.List;
import java.util.function.Predicate;

public final class StringListFilter implements Predicate {
    public final List ids;

    public StringListFilter(List ids) {
        this.ids = ids;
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
     * Any object that is not a String throws ClassCastException; a null is passed on as null.
     */
    @Override
    public final boolean test(Object siteId) {
        return StockActivity.isIdInList(this.ids, (String) siteId);
    }
}
