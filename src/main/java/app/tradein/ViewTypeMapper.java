/*
 * Stream mapping function that turns each ReclamationCostReferential into whatever
 * FreArgusActivity.streamAreasOf returns for the held view type; Lombok generates the constructor.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostViewType;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Function;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class ViewTypeMapper implements Function {
    public final ReclamationCostViewType viewType;

    @Override
    public final Object apply(Object object) {
        return FreArgusActivity.streamAreasOf(viewType, (ReclamationCostReferential) object);
    }
}
