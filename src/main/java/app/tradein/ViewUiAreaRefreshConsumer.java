/*
 * Consumer bound to one FreArgusViewUi that passes each ReclamationCostArea it receives, together
 * with that view, to FreArgusViewUi.refreshArea.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ViewUiAreaRefreshConsumer implements Consumer {
    /**
     * Fixed at construction, so all areas fed to one instance go to the same view.
     */
    public final FreArgusViewUi viewUi;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ViewUiAreaRefreshConsumer(FreArgusViewUi freArgusViewUi) {
        this.viewUi = freArgusViewUi;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object area) {
        FreArgusViewUi.refreshArea(this.viewUi, (ReclamationCostArea) area);
    }
}
