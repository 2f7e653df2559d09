/*
 * Consumer bound to one FreArgusViewUi that passes each ReclamationCost it receives, together with
 * that view, to FreArgusViewUi.handleCost.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ViewUiCostConsumer implements Consumer {
    public final FreArgusViewUi viewUi;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ViewUiCostConsumer(FreArgusViewUi freArgusViewUi) {
        this.viewUi = freArgusViewUi;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object cost) {
        // A non-ReclamationCost element throws ClassCastException, while null passes the cast and
        // reaches handleCost.
        FreArgusViewUi.handleCost(this.viewUi, (ReclamationCost) cost);
    }
}
