/*
 * Consumer that holds an Android Context and, for each CustomerType it receives, calls
 * CustomerType.loadLabel with that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class CustomerTypeConsumer implements Consumer<CustomerType> {

    public final Context context;

    public CustomerTypeConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(CustomerType customerType) {
        CustomerType.loadLabel(context, customerType);
    }
}
