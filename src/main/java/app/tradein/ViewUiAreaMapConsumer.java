/*
 * Consumer bound to one FreArgusViewUi and one Map. For each ReclamationCostArea it receives, it
 * calls FreArgusViewUi.handleAreaWithMap with both.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.Map;
import java.util.function.Consumer;

public final class ViewUiAreaMapConsumer implements Consumer {
    public final FreArgusViewUi viewUi;
    /**
     * Stored by reference, not copied, so every accepted area works with the same map the caller
     * passed in.
     */
    public final Map map;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ViewUiAreaMapConsumer(FreArgusViewUi freArgusViewUi, Map map) {
        this.viewUi = freArgusViewUi;
        this.map = map;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object area) {
        FreArgusViewUi.handleAreaWithMap(this.viewUi, this.map, (ReclamationCostArea) area);
    }
}
