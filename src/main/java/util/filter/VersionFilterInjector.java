package util.filter;

import app.data.DataRepository;
import inject.FieldInjector;

public abstract class VersionFilterInjector implements FieldInjector {
    /**
     * Assigns presenter3 directly; protected access allows it within this package.
     */
    public static void injectPresenter(final VersionFilterFragment instance, final DataRepository presenter) {
        instance.presenter3 = presenter;
    }
}
