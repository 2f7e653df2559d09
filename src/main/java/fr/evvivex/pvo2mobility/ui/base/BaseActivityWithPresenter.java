/*
 * Activity base that creates its presenter in onCreate through newPresenter and forwards
 * post-create, restore, save, resume and back presses to it. It also owns one shared progress
 * dialog. onDestroy unsubscribes the presenter and clears the field, so the presenter exists only
 * between onCreate and onDestroy.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

public abstract class BaseActivityWithPresenter<P extends BaseActivityPresenter> extends BaseActivity {

    protected P presenter;
    /**
     * Created on the first showProgressDialog call and reused afterwards.
     */
    private ProgressDialog mProgressDialog;

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
            // Hide keeps the dialog object for reuse, whereas dismiss, used in onDestroy, ends it.
            mProgressDialog.hide();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.presenter.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate; every later lifecycle forward relies on this field being
        // set.
        this.presenter = this.newPresenter();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away, then the presenter unsubscribes
        // and is dropped.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        this.presenter.unsubscribe();
        this.presenter = null;
        super.onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.presenter.onPostCreate(savedInstanceState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.presenter.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.onSaveInstanceState(outState);
    }

    public void showProgressDialog(int resource) {
        if (mProgressDialog == null) {
            // Created with a theme resource; non-cancelable and indeterminate are set only on
            // creation, while the message is updated on every call.
            mProgressDialog = new ProgressDialog(this, 2131952730);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.setMessage(getResources().getString(resource));
        mProgressDialog.show();
    }

    protected abstract P newPresenter();

    @Override
    public void startLoadErrorActivity() {
        // Clears presenter state before the superclass starts the load error screen.
        presenter.clear();
        super.startLoadErrorActivity();
    }

    /**
     * True dismisses the dialog; false only hides it through hideProgressDialog.
     */
    public void hideProgressDialog(boolean dismiss) {
        if (!dismiss)
            hideProgressDialog();
        else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }
}
