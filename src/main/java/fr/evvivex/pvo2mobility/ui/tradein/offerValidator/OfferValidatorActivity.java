/*
 * Lets the user pick which validators must approve an offer and submits that choice. Validators
 * for the vehicle's site load through the presenter into a checkable list, all preselected. Taps
 * toggle them, and the validate menu action writes the chosen ones onto the offer with status
 * VALIDATOR_TODO and sends it for update. A successful update arrives in showOffer, which returns
 * RESULT_OK and closes the screen.
 */
package fr.evvivex.pvo2mobility.ui.tradein.offerValidator;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import javax.inject.Inject;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.TorraLioStatus;
import fr.evvivex.pvo2mobility.data.app.model.Offer;
import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.data.app.model.Vehicle;
import fr.evvivex.pvo2mobility.ui.base.BaseActivityWithPresenter;

import app.data.DataRepository;
import app.data.SessionManager;

import app.binding.ListBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.widget.ListDividerDecoration;

import app.tradein3.OfferValidatorClickListener;
import app.tradein3.OfferValidatorPresenter;
import app.tradein3.OfferValidatorView;
import app.tradein3.ValidatorToDtoMapper;

import app.recycler.ItemListAdapter;

import app.util.ViewUtils;

public class OfferValidatorActivity extends BaseActivityWithPresenter<OfferValidatorPresenter> implements OfferValidatorView
{
  @Inject
  DataRepository repository;

  @Inject
  SessionManager tracker;

  private ListBinding binding;
  private Vehicle vehicle;
  private Offer offer;
  private List<OfferValidator> validators = null;
  /**
   * Kept in step with each validator's selected flag and with the row's checked state by
   * onValidatorClick.
   */
  private List<OfferValidator> selectedValidators = new ArrayList<>();
  private ItemListAdapter adapter;
  MenuItem validateMenuItem;

  /**
   * Static entry point that reaches the private handler from outside the class.
   */
  public static void onValidatorClick(OfferValidatorActivity activity, OfferValidator validator, View v)
  {
    activity.onValidatorClick(validator, v);
  }

  private void onValidatorClick(OfferValidator validator, View v)
  {
    CheckedTextView checkedTextView = (CheckedTextView) v;

    // The view's current checked state decides which way the toggle goes.
    if (checkedTextView.isChecked())
    {
      selectedValidators.remove(validator);
      validator.setSelected(false);
      checkedTextView.setChecked(false);
    }
    else
    {
      selectedValidators.add(validator);
      validator.setSelected(true);
      checkedTextView.setChecked(true);
    }
    // The validate action stays enabled only while at least one validator is chosen; unchecking
    // the last one grays and disables it.
    if (selectedValidators.size() > 0)
    {
      validateMenuItem.setEnabled(true);
      validateMenuItem.setIcon(R.drawable.ic_action_accept_white);
    }
    else
    {
      validateMenuItem.setEnabled(false);
      validateMenuItem.setIcon(ViewUtils.grayDrawable(validateMenuItem.getIcon()));
    }
  }

  @Override
  public void showOffer(Offer offer)
  {
    hideProgressDialog();
    setResult(RESULT_OK);
    finish();
  }

  @Override
  protected OfferValidatorPresenter newPresenter()
  {
    return new OfferValidatorPresenter(this, repository);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    // Injection and page tracking come before super.onCreate, so repository and tracker are set
    // before the base class setup runs.
    Pvo2Application.instance.getRepository().injectOfferValidator(this);

    tracker.trackPageDisplay("tradein_offervalidator", "tradein/offervalidator", "tradein");

    super.onCreate(savedInstanceState);

    binding = ListBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    vehicle = getIntent().getParcelableExtra("vehicle.details");
    offer = getIntent().getParcelableExtra("offer");

    setTitle(R.string.offer_validator_title);

    adapter = new ItemListAdapter(R.layout.check_item, OfferValidatorViewHolder.class, new OfferValidatorClickListener(this));
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(adapter);
    binding.recyclerView.addItemDecoration(new ListDividerDecoration(this));

    // Requires the vehicle extra with a site, whose id scopes the validator query.
    presenter.loadValidator(vehicle.getSite().getSiteId());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    super.onCreateOptionsMenu(menu);
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.select_validator, menu);
    // The action starts disabled with a grayed icon until validators arrive or one is checked.
    validateMenuItem = menu.findItem(R.id.action_validate);
    validateMenuItem.setVisible(true);
    validateMenuItem.setEnabled(false);
    validateMenuItem.setIcon(ViewUtils.grayDrawable(validateMenuItem.getIcon()));
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    switch (item.getItemId())
    {
      case R.id.action_validate:
        // Each selected validator is mapped to its DTO form, in selection order, before the update
        // is sent.
        offer.setValidators(selectedValidators.stream().map(new ValidatorToDtoMapper()).collect(Collectors.toList()));
        offer.setValidationStatus(TorraLioStatus.VALIDATOR_TODO);
        presenter.updateOffer(offer);
        showProgressDialog(R.string.tradein_update_offer);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onRequestFinished(boolean success)
  {
    // Only hides the progress dialog; the screen stays open.
    hideProgressDialog();
  }

  @Override
  public void showValidators(List<OfferValidator> validators)
  {
    // The first result is kept as the list itself; later results are appended to it.
    if (this.validators == null)
    {
      this.validators = validators;
    }
    else
    {
      this.validators.addAll(validators);
    }
    adapter.setItems(this.validators, null);
    // Every loaded validator starts selected, replacing any earlier choice, and the action is
    // enabled; this relies on onCreateOptionsMenu having set validateMenuItem.
    selectedValidators.clear();
    selectedValidators.addAll(this.validators);

    validateMenuItem.setEnabled(true);
    validateMenuItem.setIcon(R.drawable.ic_action_accept_white);
  }
}
