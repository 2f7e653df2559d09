/*
 * Holds a context and sets the display label of each VATDto it receives, in place, through
 * WorkshopSteps.applyVatLabel; populateVatOptions uses it this way on its list.
 */
package app.util;

import android.content.Context;

import fr.evvivex.pvo2mobility.data.network.model.pvo.VATDto;

import java.util.function.Consumer;

public final class VatLabelConsumer implements Consumer<VATDto> {
    public final Context context;

    public VatLabelConsumer(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(VATDto vatDto) {
        WorkshopSteps.applyVatLabel(context, vatDto);
    }
}
