/*
 * Raw Consumer that loads the label of each PhotoPathCategory it receives from the captured
 * context; other element types throw ClassCastException.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class PhotoPathCategoryLabelLoader implements Consumer {
    public final Context context;

    public PhotoPathCategoryLabelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object category) {
        PhotoPathCategory.loadLabel(this.context, (PhotoPathCategory) category);
    }
}
