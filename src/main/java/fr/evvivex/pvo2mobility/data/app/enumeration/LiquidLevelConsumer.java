/*
 * Consumer that holds an Android Context and, for each LiquidLevel it receives, calls
 * LiquidLevel.loadLabel with that context, fitting where a Consumer is expected.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import android.content.Context;

import java.util.function.Consumer;

public final class LiquidLevelConsumer implements Consumer<LiquidLevel> {

    public final Context context;

    public LiquidLevelConsumer(Context context) {
        this.context = context;
    }

    @Override
    public void accept(LiquidLevel liquidLevel) {
        LiquidLevel.loadLabel(context, liquidLevel);
    }
}
