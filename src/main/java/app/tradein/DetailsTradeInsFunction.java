/*
 * Function holding one TradeInsInformation that maps each element by returning
 * FreDetailsActivity.mapTradeInsInformation for the held information and that element.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.TradeInsInformation;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreDetailsActivity;

import java.util.function.Function;

import java.util.function.Function;

public final class DetailsTradeInsFunction implements Function {
    public final TradeInsInformation tradeInsInformation;

    @Override // java.util.function.Function
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public Function compose(Function function) {
        return Function.super.compose(function);
    }

    public DetailsTradeInsFunction(TradeInsInformation tradeInsInformation) {
        this.tradeInsInformation = tradeInsInformation;
    }

    @Override // java.util.function.Function
    public final Object apply(Object element) {
        // The element is not cast, so any type check is left to mapTradeInsInformation.
        return FreDetailsActivity.mapTradeInsInformation(this.tradeInsInformation, element);
    }
}
