/*
 * Raw Consumer that loads the label of each Origin it receives from the captured context;
 * non-Origin elements throw ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class OriginLabelLoader implements Consumer {
    public final Context context;

    public OriginLabelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object origin) {
        Origin.loadLabel(this.context, (Origin) origin);
    }
}
