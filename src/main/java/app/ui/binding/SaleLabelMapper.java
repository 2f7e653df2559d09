/*
 * Turns SaleActivity.invokeIsSameDestination into a raw Function bound to one activity. Each
 * destination passed to apply is handed on, and the result comes back as Object.
 */
package app.ui.binding;

import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class SaleLabelMapper implements Function {
    public final SaleActivity saleActivity;

    public SaleLabelMapper(SaleActivity saleActivity) {
        this.saleActivity = saleActivity;
    }

    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object destination) {
        // The destination is passed on uncast, whatever its type.
        return SaleActivity.invokeIsSameDestination(this.saleActivity, destination);
    }

    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
