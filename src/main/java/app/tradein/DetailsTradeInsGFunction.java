/*
 * Function that fixes one TradeInsInformation and maps each element to the result of
 * FreDetailsActivity.mapTradeInsDetails called with that information and the element.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class DetailsTradeInsGFunction implements Function {
    /**
     * Stored by reference and reused for every apply call. The four DetailsTradeIns functions
     * differ only in which FreDetailsActivity method they call.
     */
    public final TradeInsInformation tradeInsInformation;

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    public DetailsTradeInsGFunction(TradeInsInformation tradeInsInformation) {
        this.tradeInsInformation = tradeInsInformation;
    }

    @Override // java.util.function.Function
    public final Object apply(Object element) {
        return FreDetailsActivity.mapTradeInsDetails(this.tradeInsInformation, element);
    }
}
