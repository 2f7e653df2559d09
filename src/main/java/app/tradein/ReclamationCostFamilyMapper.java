package app.tradein;

import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.util.function.Function;

/**
 * Maps each ReclamationCost to the name of its family, OTHERS when it has none.
 */
public final class ReclamationCostFamilyMapper implements Function {

    @Override
    public final Object apply(Object object) {
        return ((ReclamationCost) object).getNotNullSubmodel();
    }
}
