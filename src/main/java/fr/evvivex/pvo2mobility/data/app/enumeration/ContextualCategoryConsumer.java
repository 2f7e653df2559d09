/*
 * Adapts a stored Context into a raw Consumer, so PhotoPathFullCategory values can be walked with
 * forEach, passing each one with that context to PhotoPathFullCategory.loadLabel.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class ContextualCategoryConsumer implements Consumer {
    public final Context context;

    public ContextualCategoryConsumer(final Context context) {
        this.context = context;
    }

    @Override
    public final void accept(final Object category) {
        final Context context = this.context;

        // Any element that is not a PhotoPathFullCategory fails this cast with ClassCastException.
        PhotoPathFullCategory.loadLabel(context, (PhotoPathFullCategory) category);
    }

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }
}
