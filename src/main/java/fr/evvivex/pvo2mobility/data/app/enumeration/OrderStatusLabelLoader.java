/*
 * Raw Consumer that loads the display label of each OrderStatus it receives, using the context
 * captured at construction.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class OrderStatusLabelLoader implements Consumer {
    public final Context context;

    public OrderStatusLabelLoader(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object orderStatus) {
        // Any element that is not an OrderStatus throws ClassCastException here.
        OrderStatus.loadLabel(this.context, (OrderStatus) orderStatus);
    }
}
