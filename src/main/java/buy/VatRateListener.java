/*
 * Adapts the VAT spinner's position callback to BuyActivity.applyVatRate, with the activity and
 * list given at construction.
 */
package buy;

import fr.evvivex.pvo2mobility.ui.stock.buy.BuyActivity;

import java.util.List;
import java.util.function.Consumer;

/**
 * VAT spinner selection: the position in the list fixed at construction.
 */
public final class VatRateListener implements Consumer<Integer> {
    private final BuyActivity activity;
    /**
     * The caller's list is kept as is; each position is an index into it, so it must hold the
     * spinner's rows in order.
     */
    private final List contents;

    public VatRateListener(BuyActivity activity, List contents) {
        this.activity = activity;
        this.contents = contents;
    }

    @Override
    public void accept(Integer position) {
        BuyActivity.applyVatRate(activity, contents, position);
    }
}
