package estimate;

import fr.evvivex.pvo2mobility.data.app.model.Ovv;

import java.util.function.Function;

/**
 * The text an auction house (OVV) is listed under: its contact's label, or its code when its
 * contact has no label.
 */
public final class OvvLabelFunction implements Function<Ovv, String> {
    @Override
    public String apply(Ovv ovv) {
        return ovv.getContact() != null && ovv.getContact().getLabel() != null ? ovv.getContact().getLabel() : ovv.getCode();
    }
}
