/*
 * Consumer that carries one FreActivity and four lists. For each TradeInInformation it accepts, it
 * calls FreActivity.handleTradeInInformation with all of them plus that element.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.TradeInInformation;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreActivity;

import java.util.function.Consumer;

import java.util.List;
import java.util.function.Consumer;

public final class ActivityListConsumer implements Consumer {
    public final FreActivity activity;
    /**
     * The four lists are stored by reference, not copied, so any change made to them during
     * handling is visible to whoever passed them in. They are passed on in the same order the
     * constructor received them.
     */
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final List fourthList;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ActivityListConsumer(FreActivity freActivity, List firstList, List secondList, List thirdList, List fourthList) {
        this.activity = freActivity;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object information) {
        FreActivity.handleTradeInInformation(this.activity, this.firstList, this.secondList, this.thirdList, this.fourthList, (TradeInInformation) information);
    }
}
