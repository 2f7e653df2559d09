/*
 * Consumer that holds an Android Context and, for each Kind it receives, calls Kind.loadLabel with
 * that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class KindConsumer implements Consumer<Kind> {

    public final Context context;

    public KindConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(Kind kind) {
        Kind.loadLabel(context, kind);
    }
}
