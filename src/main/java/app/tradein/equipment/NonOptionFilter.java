/*
 * Keeps equipment that is not an option; the confirm step uses it to append every non-option item.
 */
package app.tradein.equipment;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

public final class NonOptionFilter implements Predicate<Equipment> {
    @Override
    public final boolean test(Equipment equipment) {
        return EquipmentSelectionFragment.isNotOptionEquipment(equipment);
    }

}
