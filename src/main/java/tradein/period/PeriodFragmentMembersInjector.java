/*
 * Sets the fragment's repository field directly; possible because the field is protected and in
 * the same package.
 */
package tradein.period;

import app.data.DataRepository;
import dagger.MembersInjector;

public abstract class PeriodFragmentMembersInjector implements MembersInjector {

    public static void injectRepository(PeriodFragment fragment, DataRepository repository) {
        fragment.periodRepository = repository;
    }
}
