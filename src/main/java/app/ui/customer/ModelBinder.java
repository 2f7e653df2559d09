/*
 * Assigns a DataRepository to a CustomerSheetFragment's presenterFactory field, as part of a
 * dagger members injector.
 */
package app.ui.customer;

import app.data.DataRepository;

public abstract class ModelBinder implements dagger.MembersInjector {
    public static void setModel(CustomerSheetFragment presenter, DataRepository model) {
        presenter.presenterFactory = model;
    }
}
