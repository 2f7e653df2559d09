package buy;

import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;

import java.util.function.Consumer;

/**
 * Date picker callback: the picked buying date, or null when cleared.
 */
public final class BuyInfoBinder implements Consumer<Long> {
    private final BuyActivity activity;

    public BuyInfoBinder(BuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Long date) {
        BuyActivity.applyBuyingDate(activity, date);
    }
}
