/*
 * Fragment base that creates its presenter in onCreate through createPresenter, and forwards
 * create, view-created, start, resume and save-state callbacks to it. It keeps a lazily created
 * progress dialog. When the view is destroyed the presenter unsubscribes, but the field is kept
 * for the life of the fragment.
 */
package fr.evvivex.pvo2mobility.ui.base;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

public abstract class BaseFragmentWithPresenter<P extends BaseFragmentPresenter> extends Fragment {

    protected P presenter;
    private ProgressDialog progressDialog;

    public void hideProgressDialog() {
        if (this.progressDialog != null) {
            this.progressDialog.hide();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created and given the saved state in onCreate, before onViewCreated, so the presenter
        // exists for all later forwards.
        this.presenter = this.createPresenter();
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed and the presenter unsubscribed when the view goes away, while
        // the fragment itself may live on.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.presenter.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.onViewCreated(view, savedInstanceState);
    }

    public void showProgressDialog(int resource) {
        if (this.progressDialog == null) {
            // Uses the host activity as context, so it is called only while the fragment is
            // attached.
            this.progressDialog = new ProgressDialog(this.getActivity(), 2131952730);
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
        }
        this.progressDialog.setMessage(getResources().getString(resource));
        this.progressDialog.show();
    }

    protected abstract P createPresenter();
}
