/*
 * Consumer that holds an Android Context and, for each LabelType it receives, calls
 * LabelType.loadLabel with that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class LabelTypeConsumer implements Consumer<LabelType> {

    public final Context context;

    public LabelTypeConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(LabelType labelType) {
        LabelType.loadLabel(context, labelType);
    }
}
