package app.data;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Function;

/**
 * Maps an equipment or accessory to its label, which identifies it in the lists of the equipment
 * and accessories steps.
 */
public final class AccessoryIdMapper implements Function<Equipment, String> {

    @Override
    public String apply(Equipment equipment) {
        return equipment.getLabel();
    }
}
