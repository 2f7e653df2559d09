/*
 * Raw Predicate that casts each value to Equipment and returns DataRepository's accessory
 * selection check.
 */
package app.data;

import fr.evvivex.pvo2mobility.data.app.model.Equipment;

import java.util.function.Predicate;

public final class SelectedAccessoryPredicate implements Predicate {
    @Override
    public boolean test(Object value) {
        return DataRepository.isSelectedAccessory((Equipment) value);
    }
}
