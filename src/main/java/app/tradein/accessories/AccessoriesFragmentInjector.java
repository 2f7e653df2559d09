/*
 * Dagger members-injection helper; injectRepository writes the repository straight into the
 * fragment's field.
 */
package app.tradein.accessories;

import dagger.MembersInjector;

import app.data.DataRepository;

public abstract class AccessoriesFragmentInjector implements MembersInjector {
    public static void injectRepository(AccessoriesFragment instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }
}
