package app.tradein.equipment;

import Y3.a_2;

import app.data.DataRepository;

public abstract class EquipmentFragmentInjector implements a_2 {
    /**
     * Sets the repository that createPresenter later hands to the presenter.
     */
    public static void injectPresenter(EquipmentSelectionFragment instance, DataRepository presenter) {
        instance.repository = presenter;
    }

}
