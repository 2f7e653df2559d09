package app.tradein;

import com.sdsmdg.harjot.vectormaster.models.PathModel;

import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stateless consumer that hands each PathModel to FreArgusViewUi.handleItem. Any other element
 * type throws ClassCastException.
 */
public final class ViewUiItemConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object pathModel) {
        FreArgusViewUi.handleItem((PathModel) pathModel);
    }
}
