/*
 * Dagger member-injection helper that stores the given DataRepository in a fragment's presenter3
 * field.
 */
package util.filter;

import app.data.DataRepository;
import dagger.MembersInjector;

public abstract class VersionFilterInjector implements MembersInjector {
    public static void injectPresenter(final VersionFilterFragment instance, final DataRepository presenter) {
        instance.presenter3 = presenter;
    }
}
