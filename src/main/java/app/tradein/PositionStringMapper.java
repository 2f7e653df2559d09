package app.tradein;

import fr.evvivex.pvo2mobility.data.app.enumeration.TirePosition;

import java.util.function.Function;

/**
 * Maps each TirePosition to its name, the form a tyre cost's position is stored in.
 */
public final class PositionStringMapper implements Function {

    @Override
    public final Object apply(Object object) {
        return ((TirePosition) object).name();
    }
}
