/*
 * Builds the bid request form. Once its view exists, the fragment asks its BiddingPresenter for
 * the OVVs of the given sites, fills a spinner with them behind a placeholder entry, and prefills
 * the user's label and email from the stored credential. Choosing a real OVV reveals the confirm
 * menu item. Confirming asks for a name in a dialog and sends the vehicle id, OVV code and name
 * through the presenter. Results come back through the BiddingView callbacks, which close the
 * progress dialog and either finish the host with a refresh flag or show a message.
 */
package fr.evvivex.pvo2mobility.ui.tradein.bidding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.binding.ItemDetailBinding2;

import estimate.OvvLabelFunction;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.BiddingResponse;
import fr.evvivex.pvo2mobility.data.app.model.Ovv;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.data.database.model.CredentialDb;
import fr.evvivex.pvo2mobility.ui.base.BaseFragmentWithPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Collectors;

import java.util.List;

import javax.inject.Inject;

import app.data.DataRepository;
import app.data.SessionManager;

import app.util.MessageHelper;
import app.util.TextUtils2;

/**
 * Fragment for creating a tradein bidding request.
 */
public class BiddingFragment
        extends BaseFragmentWithPresenter<BiddingPresenter>
        implements BiddingView
{

    /**
     * Supplies the stored credential used to prefill the label and email fields.
     */
    @Inject
    SessionManager dataManager;

    @Inject
    protected DataRepository service;

    /**
     * Last list passed to showOvvs; spinner position p maps to index p - 1 because of the
     * placeholder entry.
     */
    private List<Ovv> ovvs;
    private Ovv selectedOvv;

    private ItemDetailBinding2 binding;

    private BiddingFragmentListener listener;

    /**
     * Handed unchanged to the presenter's OVV load; BiddingActivity passes null here when the
     * vehicle has no site.
     */
    private String siteIds;

    private Vehicle vehicle;

    /**
     * Null until the options menu is created, so code that can run earlier has to check it.
     */
    private MenuItem confirmItem;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Attaching to a host that lacks the listener interface stops at once with a
        // RuntimeException.
        if (context instanceof BiddingFragmentListener) {
            listener = (BiddingFragmentListener)context;
        } else {
            throw new RuntimeException(context.toString() + " must implement BiddingFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injected before super.onCreate, so the fields are already set by the time the base
        // class's onCreate runs.
        Pvo2Application.instance.getRepository().injectBiddingFragment(this);
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            siteIds = getArguments().getString("params.siteIds");
            vehicle = getArguments().getParcelable("params.vehicle");
        }

        // Without this the confirm item created in onCreateOptionsMenu would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.tradein_data_add, menu);

        // The menu's search item serves as the confirm action; it stays hidden until a real OVV is
        // chosen.
        confirmItem = menu.findItem(R.id.action_search);

        confirmItem.setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ItemDetailBinding2.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_search:
                // The result is handed back once the auction house has the request.
                if (validateSelection()) {
                    showNameDialog();
                }
                return true;

            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only once the view exists, because both showOvvs and the error path write
        // to the binding.
        presenter.loadSiteOvvs(siteIds);
    }

    @Override
    protected BiddingPresenter createPresenter() {

        return new BiddingPresenter(this, service);
    }

    /**
     * A failed load shows the hint in place of the form and the confirm item.
     */
    @Override
    public void onLoadResult(boolean success) {
        hideProgressDialog();
        setContentVisible(!success);
    }

    @Override
    public void showOvvs(List<Ovv> contactCodes) {

        // Kept for the selection listener, which maps spinner positions back to Ovv objects.
        ovvs = contactCodes;

        // A null list gives an empty spinner with no placeholder; otherwise each OVV becomes its
        // label, e.g. three OVVs give four entries with the placeholder first.
        List<String> values = contactCodes == null ? new ArrayList<String>() : contactCodes.stream()
                .map(new OvvLabelFunction())
                .collect(Collectors.toList());

        if (contactCodes != null) {
            values.add(0, getString(R.string.label_select_ovv));
        }

        final ArrayAdapter<String> dataAdapter =
                new ArrayAdapter<String>(
                        getActivity(), android.R.layout.simple_spinner_item, values) {

                    // The placeholder at position 0 cannot be picked from the dropdown and is
                    // drawn in the hint color, while the other rows are black.
                    @Override
                    public boolean isEnabled(int position) {
                        return position != 0;
                    }

                    @Override
                    public View getDropDownView(int position, View convertView, ViewGroup parent){
                        View view = super.getDropDownView(position, convertView, parent);
                        TextView tv = (TextView) view;
                        tv.setTextColor( position == 0 ?
                                ContextCompat.getColor(parent.getContext(), R.color.color_hint) : Color.BLACK );
                        return view;
                    }
        };

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(dataAdapter);

        binding.unitSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Example: with three OVVs, position 2 selects ovvs.get(1); position 0,
                        // the placeholder, clears the selection and hides confirm again.
                        selectedOvv = position > 0 ? ovvs.get(position - 1) : null;
                        confirmItem.setVisible(selectedOvv != null);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

        // The credential fields are filled only after a successful OVV load; the error path never
        // reaches this call.
        fillCredentials();
    }

    private boolean validateSelection() {
        boolean result = true;

        // Returns false when no OVV is chosen and writes the prompt into the row the spinner
        // currently shows.
        if (selectedOvv == null) {
            result = false;
            ((TextView)binding.unitSpinner.getSelectedView()).setText(R.string.message_select_ovv);
        }

        return result;
    }

    private void fillCredentials() {

        // A null credential leaves both fields as inflated; an empty label or email clears its
        // field rather than keeping older text.
        CredentialDb credential = dataManager.getCredential();

        if (credential != null) {
            if (TextUtils2.isNotEmpty(credential.getLabel())) {
                binding.unitView.setText(credential.getLabel());
            } else {
                binding.unitView.setText("");
            }

            if (TextUtils2.isNotEmpty(credential.getEmail())) {
                binding.valueView.setText(credential.getEmail());
            } else {
                binding.valueView.setText("");
            }
        }
    }

    private void showNameDialog() {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(R.string.label_name);
        alert.setMessage(R.string.message_enter_your_name);

        // The dimension is cut to whole pixels and used only for the left and right margins of the
        // name field.
        int marginPixels = (int)getResources().getDimension(R.dimen.default_margin);

        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(marginPixels, 0, marginPixels, 0);

        // Set an EditText view to receive a name from user
        final EditText input = new EditText(getActivity());
        input.setLayoutParams(lp);
        alert.setView(input);

        // A standard AlertDialog button closes the dialog after its listener runs, so a blank name
        // means pressing confirm again.
        alert.setPositiveButton(R.string.label_positive, (dialog, whichButton) -> {
            onNameConfirmed(input, dialog, whichButton);
        });

        alert.setNegativeButton(getString(android.R.string.cancel), (dialog, whichButton) -> {
            onCancelClicked(dialog, whichButton);
        });

        alert.show();
    }

    private void onNameConfirmed(EditText input, DialogInterface dialog, int whichButton) {
        String name = input.getText().toString();

        if (TextUtils2.isBlank(name)) {
            MessageHelper.showToast(R.string.message_invalid_name);
        } else {
            // The keyboard is hidden before the progress dialog so it is not left open while the
            // request runs.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(input.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            showProgressDialog(R.string.label_sending);
            // selectedOvv is non-null here because validateSelection passed before the dialog
            // opened.
            presenter.requestBidding(vehicle.getId(), selectedOvv.getCode(), name);
        }
    }

    /**
     * An answer with an error message leaves the form as it was; otherwise the sheet learns through
     * "activity.refresh" that the vehicle has a bid request.
     */
    @Override
    public void showBiddingResponse(BiddingResponse response) {
        hideProgressDialog();
        // A null response counts as success, as does one whose error message is empty.
        if (response != null && TextUtils2.isNotEmpty(response.getMessageErreur())) {
            MessageHelper.showToastText(response.getMessageErreur());
            return;
        }
        Intent intent = new Intent();
        // The host gets RESULT_OK with this flag and then finishes, so the screen that started it
        // receives the flag.
        intent.putExtra("activity.refresh", true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onBiddingError() {
        hideProgressDialog();
        // The form and the selection stay as they were, so the user can confirm again.
        MessageHelper.showToast(R.string.network_error);
    }

    private static void onCancelClicked(DialogInterface dialog, int whichButton) {
        dialog.cancel();
    }

    /**
     * Reached only through onLoadResult, which the shown presenter calls only with false when the
     * OVV load fails.
     */
    private void setContentVisible(boolean error) {
        hideProgressDialog();
        // The error state shows only the hint and hides every form view, the footer included; the
        // else branch restores all of them.
        if (error) {
            binding.hintView.setVisibility(View.VISIBLE);
            binding.footerView.setVisibility(View.GONE);
            binding.unitSpinner.setVisibility(View.GONE);
            binding.subtitleView.setVisibility(View.GONE);
            binding.unitView.setVisibility(View.GONE);
            binding.titleView.setVisibility(View.GONE);
            binding.valueView.setVisibility(View.GONE);
        } else {
            binding.hintView.setVisibility(View.GONE);
            binding.footerView.setVisibility(View.VISIBLE);
            binding.unitSpinner.setVisibility(View.VISIBLE);
            binding.subtitleView.setVisibility(View.VISIBLE);
            binding.unitView.setVisibility(View.VISIBLE);
            binding.titleView.setVisibility(View.VISIBLE);
            binding.valueView.setVisibility(View.VISIBLE);
        }

        // A load that fails at once, as for a vehicle without a site, ends before the menu exists;
        // the menu then starts with the item hidden.
        if (confirmItem != null) {
            confirmItem.setVisible(!error);
        }
    }

    /**
     * Build a new bidding fragment.
     *
     * @param siteIds the site ids whose OVVs are listed.
     * @param vehicle the vehicle.
     * @return the fragment.
     */
    public static BiddingFragment newInstance(String siteIds, Vehicle vehicle) {
        // The arguments go in a Bundle so they survive fragment recreation; onCreate reads them
        // back under the same keys.
        BiddingFragment fragment = new BiddingFragment();
        Bundle args = new Bundle();
        args.putString("params.siteIds", siteIds);
        args.putParcelable("params.vehicle", vehicle);
        fragment.setArguments(args);
        return fragment;
    }
}
