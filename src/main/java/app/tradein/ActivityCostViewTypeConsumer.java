/*
 * Consumer bound to one FreArgusActivity that forwards each ReclamationCostViewType it receives,
 * together with that activity, to the static FreArgusActivity.handleViewType.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostViewType;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ActivityCostViewTypeConsumer implements Consumer {
    /**
     * Set once in the constructor and passed on every accept call, so all elements go to the same
     * activity.
     */
    public final FreArgusActivity activity;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ActivityCostViewTypeConsumer(FreArgusActivity freArgusActivity) {
        this.activity = freArgusActivity;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object viewType) {
        FreArgusActivity.handleViewType(this.activity, (ReclamationCostViewType) viewType);
    }
}
