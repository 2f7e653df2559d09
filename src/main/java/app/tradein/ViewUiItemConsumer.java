package app.tradein;

import argus.ArgusItem;

import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.function.Consumer;

/**
 * Stateless consumer that hands each ArgusItem to FreArgusViewUi.handleItem. Any other element
 * type throws ClassCastException.
 */
public final class ViewUiItemConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        FreArgusViewUi.handleItem((ArgusItem) obj);
    }
}
