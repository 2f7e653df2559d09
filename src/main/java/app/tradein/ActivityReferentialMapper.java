/*
 * Stream mapping function that turns each ReclamationCostReferential into whatever
 * FreArgusActivity.getDisplayLabelOf returns for the held activity; Lombok generates the
 * constructor.
 */
package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCostReferential;
import fr.evvivex.pvo2mobility.ui.tradein.fre.FreArgusActivity;

import java.util.function.Function;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class ActivityReferentialMapper implements Function {

    public final FreArgusActivity activity;

    @Override
    public final Object apply(Object object) {
        return FreArgusActivity.getDisplayLabelOf(activity, (ReclamationCostReferential) object);
    }
}
