/*
 * Binds a SaleActivity and a list at construction, then turns each selected row index into a call
 * to invokeSetVatRate with that same list.
 */
package app.ui.binding;

import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;

import java.util.function.Consumer;

import java.util.List;
import java.util.function.Consumer;

public final class SaleQuantityConsumer implements Consumer {
    public final SaleActivity saleActivity;
    public final List list;

    public SaleQuantityConsumer(SaleActivity saleActivity, List list) {
        this.saleActivity = saleActivity;
        this.list = list;
    }

    @Override
    public final void accept(Object selectedRow) {
        // Row 0 becomes invokeSetVatRate(activity, list, 0); a non-Integer argument throws
        // ClassCastException.
        SaleActivity.invokeSetVatRate(this.saleActivity, this.list, (Integer) selectedRow);
    }

    public Consumer andThen(Consumer after) {
        return Consumer.super.andThen(after);
    }
}
