/*
 * Raw Consumer that casts each element to WorkShopType and passes it to WorkShopType.loadLabel
 * with the captured context.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class WorkShopTypeLabelLoader implements Consumer {
    public final Context context;

    public WorkShopTypeLabelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object workShopType) {
        WorkShopType.loadLabel(this.context, (WorkShopType) workShopType);
    }
}
