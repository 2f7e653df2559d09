/*
 * Predicate over ReclamationCostVehicleCategory values that keeps a key fixed at construction and
 * answers each test through ReclamationCostVehicleCategory.hasName with that key, for stream or
 * collection filtering.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostVehicleCategoryFilter implements Predicate<ReclamationCostVehicleCategory> {

    public final String key;

    public ReclamationCostVehicleCategoryFilter(String key) {
        this.key = key;
    }

    @Override
    public boolean test(ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return ReclamationCostVehicleCategory.hasName(key, reclamationCostVehicleCategory);
    }
}
