/*
 * Consumer bound to one FreArgusViewUi that forwards each ReclamationCostArea it receives,
 * together with that view, to FreArgusViewUi.handleArea.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ViewUiAreaConsumer implements Consumer {
    public final FreArgusViewUi viewUi;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ViewUiAreaConsumer(FreArgusViewUi freArgusViewUi) {
        this.viewUi = freArgusViewUi;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object area) {
        // A non-area element throws ClassCastException, which ends a forEach before any remaining
        // elements are handled.
        FreArgusViewUi.handleArea(this.viewUi, (ReclamationCostArea) area);
    }
}
