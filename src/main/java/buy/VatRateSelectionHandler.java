package buy;

import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;

import java.util.function.Function;

/**
 * True for the spinner item that is the rate of the vehicle's buying price.
 */
public final class VatRateSelectionHandler implements Function<Object, Boolean> {
    private final BuyActivity activity;

    public VatRateSelectionHandler(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean apply(Object item) {
        return BuyActivity.isVatRateSelected(activity, item);
    }
}
