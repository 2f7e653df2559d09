package buy;

import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;

import java.util.function.Function;

/**
 * True for the spinner item that is the vehicle's origin.
 */
public final class OriginSelectionHandler implements Function<Object, Boolean> {
    private final BuyActivity activity;

    public OriginSelectionHandler(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return BuyActivity.isOriginSelected(activity, item);
    }
}
