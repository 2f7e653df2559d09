package app.tradein.accessories;

import Y3.a_2;

import app.data.DataRepository;

public abstract class AccessoriesFragmentInjector implements a_2 {
    /**
     * Writes the protected field directly. It must run before createPresenter reads repository.
     */
    public static void injectRepository(AccessoriesFragment instance, DataRepository dataRepository) {
        instance.repository = dataRepository;
    }
}
