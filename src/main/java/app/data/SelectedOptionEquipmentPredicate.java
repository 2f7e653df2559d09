/*
 * Raw Predicate that casts each value to Equipment and returns DataRepository's option equipment
 * selection check.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

public final class SelectedOptionEquipmentPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return DataRepository.isSelectedOptionEquipment((Equipment) value);
    }
}
