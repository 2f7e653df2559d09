/*
 * Binds a PreparationActivity instance into a raw Function, so each FilterableItem is converted by
 * the static PreparationActivity.transformFilterableItem, which receives that activity as its
 * first argument.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class FilterableItemActivityMapper implements Function {
    /**
     * Held for the life of this function object, so the activity stays reachable for as long as
     * the function is referenced.
     */
    public final PreparationActivity activity;

    public FilterableItemActivityMapper(PreparationActivity preparationActivity) {
        this.activity = preparationActivity;
    }

    @Override
    public final Object apply(Object item) {
        return PreparationActivity.transformFilterableItem(this.activity, (FilterableItem) item);
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
