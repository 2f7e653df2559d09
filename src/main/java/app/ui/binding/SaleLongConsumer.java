/*
 * Forwards each Long handed to this raw Consumer to SaleActivity.invokeSetSellingDate for the
 * activity captured at construction.
 */
package app.ui.binding;

import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class SaleLongConsumer implements Consumer {
    public final SaleActivity saleActivity;

    public SaleLongConsumer(SaleActivity saleActivity) {
        this.saleActivity = saleActivity;
    }

    @Override
    public final void accept(Object date) {
        // Any non-Long argument fails at this cast with ClassCastException.
        SaleActivity.invokeSetSellingDate(this.saleActivity, (Long) date);
    }

    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
