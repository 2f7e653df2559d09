/*
 * Function bound to one StockActivity: it casts each input to FilterableItem and returns whatever
 * StockActivity.mapItemDetail gives for that activity and item.
 */
package stock.lambdas;

import fr.evvivex.pvo2mobility.data.app.model.pagination.FilterableItem;
import fr.evvivex.pvo2mobility.ui.stock.StockActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class ItemDetailMapper implements Function {
    public final StockActivity activity;

    public ItemDetailMapper(StockActivity activity) {
        this.activity = activity;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    /**
     * An input that is not a FilterableItem throws ClassCastException before mapItemDetail is
     * reached; a null is passed on as null.
     */
    @Override
    public final Object apply(Object item) {
        return StockActivity.mapItemDetail(this.activity, (FilterableItem) item);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
