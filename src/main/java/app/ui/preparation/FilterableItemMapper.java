/*
 * Binds a PreparationActivity into a raw Function that hands each FilterableItem, along with that
 * activity, to the static PreparationActivity.mapFilterableItem.
 */
package app.ui.preparation;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.preparation.PreparationActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class FilterableItemMapper implements Function {
    public final PreparationActivity activity;

    public FilterableItemMapper(PreparationActivity preparationActivity) {
        this.activity = preparationActivity;
    }

    @Override
    public final Object apply(Object item) {
        // Anything other than a FilterableItem throws ClassCastException, and the activity
        // reference given at construction is passed unchanged on every call.
        return PreparationActivity.mapFilterableItem(this.activity, (FilterableItem) item);
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
