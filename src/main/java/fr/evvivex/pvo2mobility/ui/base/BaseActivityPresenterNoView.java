/*
 * Same hooks as BaseActivityPresenter, but built on BasePresenterNoView with no view at
 * construction; state goes through PresenterStateHelper.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.os.Bundle;

import state.PresenterStateHelper;

public abstract class BaseActivityPresenterNoView extends BasePresenterNoView {

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        PresenterStateHelper.restoreState(this, savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outstate) {
        PresenterStateHelper.saveState(this, outstate);
    }

    /**
     * False by default, so the activity's own back handling runs.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onResume() {

    }
}
