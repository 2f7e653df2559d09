/*
 * Wraps SaleActivity.invokeIsSameVatRate as a raw Function bound to one activity, returning its
 * result for each VAT rate passed to apply.
 */
package app.ui.binding;

import fr.evvivex.pvo2mobility.ui.stock.sale.SaleActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class SaleValueMapper implements Function {
    public final SaleActivity saleActivity;

    public SaleValueMapper(SaleActivity saleActivity) {
        this.saleActivity = saleActivity;
    }

    public Function andThen(Function after) {
        return Function.super.andThen(after);
    }

    @Override
    public final Object apply(Object vatRate) {
        // Passed on uncast, unlike the consumers, which cast their input.
        return SaleActivity.invokeIsSameVatRate(this.saleActivity, vatRate);
    }

    public Function compose(Function before) {
        return Function.super.compose(before);
    }
}
