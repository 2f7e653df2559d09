/*
 * Maps each filter item to the result of TradeInActivity.findSiteItemFor, passing the activity
 * stored at construction as its first argument.
 */
package app.tradein.filters;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.tradein.TradeInActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class TradeInItemMapper implements Function {
    public final TradeInActivity activity;

    public TradeInItemMapper(TradeInActivity tradeInActivity) {
        this.activity = tradeInActivity;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object item) {
        // An input that is not a FilterableItem fails at the cast; whatever the helper returns,
        // null included, is handed back as is.
        return TradeInActivity.findSiteItemFor(this.activity, (FilterableItem) item);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
