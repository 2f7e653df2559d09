/*
 * Base presenter for activities with a view: it passes saving and restoring of instance state to
 * PresenterStateHelper and offers empty lifecycle hooks to override.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.os.Bundle;

import state.PresenterStateHelper;

public abstract class BaseActivityPresenter<V extends BaseView> extends BasePresenter<V> {

    public BaseActivityPresenter(V view) {
        super(view);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        PresenterStateHelper.restoreState(this, savedInstanceState);
    }

    public void onSaveInstanceState(Bundle outstate) {
        PresenterStateHelper.saveState(this, outstate);
    }

    /**
     * True tells the activity the back press was handled; false lets the default back handling
     * run.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    public void onResume() {

    }
}
