/*
 * Consumer that fixes one FreArgusViewUi, four float values and a list. For each Region it
 * receives, it calls FreArgusViewUi.handleRegion with all of them in constructor order, with the
 * region last.
 */
package app.tradein;

import android.graphics.Region;

import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusViewUi;

import java.util.function.Consumer;

import java.util.List;
import java.util.function.Consumer;

public final class ViewUiRegionConsumer implements Consumer {
    public final FreArgusViewUi viewUi;
    /**
     * The four floats are copied as primitives and cannot change after construction, whereas the
     * list is held by reference.
     */
    public final float x1;
    public final float y1;
    public final float x2;
    public final float y2;
    public final List list;

    @Override // java.util.function.Consumer
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ViewUiRegionConsumer(FreArgusViewUi freArgusViewUi, float x1, float y1, float x2, float y2, List list) {
        this.viewUi = freArgusViewUi;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.list = list;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object region) {
        FreArgusViewUi.handleRegion(this.viewUi, this.x1, this.y1, this.x2, this.y2, this.list, (Region) region);
    }
}
