/*
 * Matches equipment with the same id as the held one, to find an existing entry in the vehicle's
 * list before adding or flagging one.
 */
package app.tradein.equipment;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

public final class SameEquipmentPredicate implements Predicate<Equipment> {
    public final Equipment equipment;
    public SameEquipmentPredicate(Equipment equipment) {
        super();
        this.equipment = equipment;
    }

    @Override
    public final boolean test(Equipment other) {
        return EquipmentSelectionFragment.isSameEquipment(equipment, other);
    }

}
