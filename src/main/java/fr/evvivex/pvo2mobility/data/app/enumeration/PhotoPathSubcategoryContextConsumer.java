/*
 * Stream callback that casts each element to PhotoPathSubcategory and hands it, with the Context
 * given at construction, to PhotoPathSubcategory.loadLabel; the Context stays referenced for as
 * long as the consumer lives, and a wrongly typed element throws ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

import java.util.function.Consumer;

public final class PhotoPathSubcategoryContextConsumer implements Consumer {
    public final Context context;

    @Override
    public Consumer andThen(Consumer consumer) {
        return Consumer.super.andThen(consumer);
    }

    public PhotoPathSubcategoryContextConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object subcategory) {
        PhotoPathSubcategory.loadLabel(this.context, (PhotoPathSubcategory) subcategory);
    }
}
