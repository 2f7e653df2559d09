/*
 * Same lifecycle forwarding and progress dialog handling as BaseActivityWithPresenter, but the
 * presenter is a BaseActivityPresenterNoView injected into the field, not created by the activity.
 * BaseActivityWithPresenterNoPresenter_MembersInjector sets it. Injection must happen before any
 * forwarded callback such as onRestoreInstanceState or onPostCreate, and onDestroy sets the field
 * back to null.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;

import javax.inject.Inject;

public abstract class BaseActivityWithPresenterNoPresenter<P extends BaseActivityPresenterNoView> extends BaseActivity {

    @Inject
    protected P presenter;
    /**
     * Created on the first showProgressDialog call and reused; hiding keeps it, dismissing ends
     * it.
     */
    private ProgressDialog mProgressDialog;

    public void hideProgressDialog() {
        if (mProgressDialog != null) {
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

    /**
     * Only calls super; no presenter is created here because the field is injected.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first, then the presenter unsubscribes and is released.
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
            // Created with a theme resource; the flags are set once, while the message changes on
            // each call.
            mProgressDialog = new ProgressDialog(this, 2131952730);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        mProgressDialog.setMessage(getResources().getString(resource));
        mProgressDialog.show();
    }

    @Override
    public void startLoadErrorActivity() {
        // Clears presenter state before the superclass opens the load error screen.
        presenter.clear();
        super.startLoadErrorActivity();
    }
}
