/*
 * Stream callback that casts each element to ReclamationCostArea and passes it, with the Context
 * captured at construction, to ReclamationCostArea.loadLabel; a wrongly typed element throws
 * ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ReclamationCostAreaConsumer implements Consumer {
    public final Context context;

    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public ReclamationCostAreaConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object area) {
        ReclamationCostArea.loadLabel(this.context, (ReclamationCostArea) area);
    }
}
