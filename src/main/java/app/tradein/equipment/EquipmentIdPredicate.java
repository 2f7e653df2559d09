/*
 * Matches equipment whose id equals the held id; the Long is unboxed during the test, so a null id
 * throws.
 */
package app.tradein.equipment;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

public final class EquipmentIdPredicate implements Predicate<Equipment> {
    public final Long id;
    public EquipmentIdPredicate(Long id) {
        super();
        this.id = id;
    }

    @Override
    public final boolean test(Equipment equipment) {
        return EquipmentSelectionFragment.hasEquipmentId(id, equipment);
    }

}
