package preparationfilter;

import fr.evvivex.pvo2mobility.data.app.enumeration.WorkShopType;
import fr.evvivex.pvo2mobility.ui.preparation.filter.PreparationFilterActivity;

import java.util.function.Predicate;

/**
 * Tests each workshop type of the filter against the spinner item fixed at construction, through
 * PreparationFilterActivity.isSameType.
 */
public final class TypeMatchPredicate implements Predicate<WorkShopType> {
    private final Object item;

    public TypeMatchPredicate(Object item) {
        this.item = item;
    }

    @Override
    public boolean test(WorkShopType selected) {
        return PreparationFilterActivity.isSameType(item, selected);
    }
}
