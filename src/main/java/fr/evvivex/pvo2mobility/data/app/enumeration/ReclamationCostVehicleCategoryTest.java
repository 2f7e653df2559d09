/*
 * Stateless Predicate over ReclamationCostVehicleCategory values whose test returns
 * ReclamationCostVehicleCategory.isSelectable for the tested value.
 */
package fr.evvivex.pvo2mobility.data.app.enumeration;

import java.util.function.Predicate;

public final class ReclamationCostVehicleCategoryTest implements Predicate<ReclamationCostVehicleCategory> {

    @Override
    public boolean test(ReclamationCostVehicleCategory reclamationCostVehicleCategory) {
        return ReclamationCostVehicleCategory.isSelectable(reclamationCostVehicleCategory);
    }
}
