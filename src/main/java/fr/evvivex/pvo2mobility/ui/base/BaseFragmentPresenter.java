package fr.evvivex.pvo2mobility.ui.base;

import android.os.Bundle;
import android.view.View;

import state.PresenterStateHelper;

/**
 * The lifecycle calls BaseFragmentWithPresenter forwards to its presenter. The saved state goes
 * back in through onCreate, as the fragment hands it on there.
 */
public interface BaseFragmentPresenter {

    default void onCreate(Bundle savedInstanceState) {
        PresenterStateHelper.restoreState(this, savedInstanceState);
    }

    default void onViewCreated(View view, Bundle savedInstanceState) {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onSaveInstanceState(Bundle outState) {
        PresenterStateHelper.saveState(this, outState);
    }

    void unsubscribe();
}
