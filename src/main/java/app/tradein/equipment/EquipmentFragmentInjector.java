/*
 * Dagger members-injection helper that stores a DataRepository into the fragment's repository
 * field.
 */
package app.tradein.equipment;

import dagger.MembersInjector;

import app.data.DataRepository;

public abstract class EquipmentFragmentInjector implements MembersInjector {
    public static void injectPresenter(EquipmentSelectionFragment instance, DataRepository presenter) {
        instance.repository = presenter;
    }

}
