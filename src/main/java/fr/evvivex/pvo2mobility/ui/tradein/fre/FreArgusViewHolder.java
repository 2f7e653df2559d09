/*
 * Fills one folding list row from a ReclamationCost and sends the row's user actions to a
 * ReclamationCostView2 presenter. bind stores the cost, sets up listeners and controls according
 * to readOnly and editable, and then hands off to bindTireCost or bindReclamationCost. Those two
 * fill the title, side, operation, family and cost texts from enumeration lookups, falling back to
 * a default string, and load the cost's photos into a horizontal photo adapter. The click, delete,
 * editor and photo callbacks all act on the cost field, so bind must run before any of them fire.
 * showStatus swaps the cell for a status text, and the next bind swaps it back.
 */
package fr.evvivex.pvo2mobility.ui.tradein.fre;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FoldingItemBinding;
import app.tradein.ReclamationCostView2;
import app.util.DialogHelper;
import app.util.PricingUtils;
import app.util.TextUtils2;
import app.vehicle.photo.PhotoSimpleListAdapter;
import app.vehicle.photo.PhotoSimpleListListener;

import fr.evvivex.pvo2mobility.Pvo2Application;
import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostArea;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostCode;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostFamily;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostOperation;
import fr.evvivex.pvo2mobility.data.app.enumeration.ReclamationCostSide;
import fr.evvivex.pvo2mobility.data.app.enumeration.TirePosition;
import fr.evvivex.pvo2mobility.data.app.enumeration.TireSize;
import fr.evvivex.pvo2mobility.data.app.model.Photo;
import fr.evvivex.pvo2mobility.data.app.model.ReclamationCost;

import java.text.DecimalFormat;
import java.util.Currency;

public class FreArgusViewHolder extends RecyclerView.ViewHolder implements PhotoSimpleListListener {
    private FoldingItemBinding binding;
    /**
     * Set only by bind; every handler and refreshPhotos reads it, so it is null until the first
     * bind.
     */
    private ReclamationCost cost;
    private ReclamationCostView2 presenter;
    /**
     * Passed to Currency.getInstance and PricingUtils, so it must be a valid ISO 4217 code or
     * Currency.getInstance throws IllegalArgumentException.
     */
    private String currencyCode;
    private final PhotoSimpleListAdapter photoAdapter;
    /**
     * When true, bind hides the delete button and cost editor; the same flag is given to the photo
     * adapter.
     */
    private final Boolean readOnly;
    /**
     * Only consulted when readOnly is false: it swaps the static cost text for an editable input.
     */
    private final Boolean editable;

    /**
     * Wires the photo list once per holder; later binds only replace the photos in the same
     * adapter.
     */
    FreArgusViewHolder(View itemView, String currencyCode, ReclamationCostView2 presenter, Boolean readOnly, Boolean editable) {
        super(itemView);
        this.binding = FoldingItemBinding.bind(itemView);
        this.presenter = presenter;
        this.currencyCode = currencyCode;
        this.readOnly = readOnly;
        this.editable = editable;
        final LinearLayoutManager layoutManager = new LinearLayoutManager(Pvo2Application.instance, LinearLayoutManager.HORIZONTAL, false);
        binding.content.photoList.setLayoutManager(layoutManager);
        photoAdapter = new PhotoSimpleListAdapter(this, readOnly);
        binding.content.photoList.setAdapter(photoAdapter);
    }

    /**
     * Deletion goes through a yes/no dialog on the current activity; only the yes branch reaches
     * the presenter.
     */
    private void onDeleteClick(View view) {
        DialogHelper.showYesNo(
                Pvo2Application.instance.getCurrentActivity(),
                R.string.delete,
                R.string.delete_confirmation,
                this::onDeleteConfirmed,
                FreArgusViewHolder::onDeleteCancelled).show();
    }

    /**
     * The presenter is told before the dialog closes, so the removal is not tied to the dismiss.
     */
    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        presenter.showDeletedCost(cost);
        dialog.dismiss();
    }

    private static void onDeleteCancelled(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Set by bind as the click listener of the whole folding cell.
     */
    private void onSelectClick(View view) {
        // The isUnfolded() check runs after toggle(false), so it sees the cell's state after that call. When it
        // is true, null goes to the presenter in place of the cost.
        binding.foldingCell.toggle(false);
        presenter.showCostDetails(binding.foldingCell.isUnfolded() ? null : cost);
    }

    /**
     * The title colour comes from the operation, or the argos colour when the operation is
     * unknown. The title is an area label when code and side match an area; otherwise it is the
     * code label, the cost's own label or the default, with the side label appended in lower case.
     * For example, code label X with side label Y gives "X - y".
     */
    private void bindReclamationCost() {
        final ReclamationCostOperation reclamationCostOperation = ReclamationCostOperation.get(cost.getOperation(), Pvo2Application.instance);
        if (reclamationCostOperation != null) {
            binding.titleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, reclamationCostOperation.getColor()));
            binding.content.contentTitleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, reclamationCostOperation.getColor()));
        } else {
            binding.titleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.argos));
            binding.content.contentTitleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.argos));
        }

        final ReclamationCostArea reclamationCostArea = ReclamationCostArea.getByCodeSide(cost.getCode(), cost.getSide(), Pvo2Application.instance);
        if (reclamationCostArea != null) {
            binding.titleText.setText(reclamationCostArea.getLabel());
            // Both titles show the same text so the folded and unfolded views agree.
            binding.content.contentTitleText.setText(binding.titleText.getText());
        } else {

            final ReclamationCostCode reclamationCostCode = ReclamationCostCode.get(cost.getCode(), Pvo2Application.instance);
            if (reclamationCostCode != null) {
                binding.titleText.setText(reclamationCostCode.getLabel());
            } else {
                binding.titleText.setText(TextUtils2.isNotEmpty(cost.getLabel()) ? cost.getLabel() : Pvo2Application.instance.getString(R.string.default_value));
            }
            // The side suffix is added only when the side is non-empty and resolves to a known
            // side; otherwise the title stays as chosen above.
            if (TextUtils2.isNotEmpty(cost.getSide())) {
                final ReclamationCostSide reclamationCostSide = ReclamationCostSide.get(cost.getSide(), Pvo2Application.instance);
                if (reclamationCostSide != null) {
                    binding.titleText.setText(String.format("%s - %s", binding.titleText.getText(), reclamationCostSide.getLabel().toLowerCase()));
                }
            }
            binding.content.contentTitleText.setText(binding.titleText.getText());
        }

        // This lookup is separate from the title path, so the side text is filled even when an
        // area label was used.
        final ReclamationCostSide reclamationCostSide = ReclamationCostSide.get(cost.getSide(), Pvo2Application.instance);
        binding.content.sideText.setText(reclamationCostSide != null ? reclamationCostSide.getLabel() : Pvo2Application.instance.getString(R.string.default_value));

        // The family is resolved from getNotNullSubmodel, not getSubmodel.
        final ReclamationCostFamily reclamationCostFamily = ReclamationCostFamily.get(cost.getNotNullSubmodel(), Pvo2Application.instance);
        final ReclamationCostOperation operation = ReclamationCostOperation.get(cost.getOperation(), Pvo2Application.instance);

        binding.content.operationText.setText(operation != null ? operation.getLabel() : Pvo2Application.instance.getString(R.string.default_value));
        binding.content.familyText.setText(reclamationCostFamily != null ? reclamationCostFamily.getLabel() : Pvo2Application.instance.getString(R.string.default_value));

        // A null amount clears both texts so a recycled row does not keep the previous cost's
        // value.
        if (cost.getCost() != null) {
            binding.summaryText.setText(PricingUtils.formatCurrency(cost.getCost(), currencyCode, Pvo2Application.getCurrentLocale(), false));
            binding.content.costText.setText(PricingUtils.formatCurrency(cost.getCost(), currencyCode, Pvo2Application.getCurrentLocale(), false));
        } else {
            binding.summaryText.setText("");
            binding.content.costText.setText("");
        }

        photoAdapter.setPhotos(cost.getPhotos());

    }

    /**
     * Tire costs use a fixed colour, take their title from the tire position and show the tire
     * size in the family slot.
     */
    private void bindTireCost() {
        binding.titleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.argos));
        binding.content.contentTitleText.setTextColor(ContextCompat.getColor(Pvo2Application.instance, R.color.argos));

        TirePosition tirePosition = TirePosition.get(cost.getPosition(), Pvo2Application.instance);

        if (tirePosition != null) {
            binding.titleText.setText(tirePosition.getLabel());
            binding.content.contentTitleText.setText(tirePosition.getLabel());
        } else {
            binding.titleText.setText(Pvo2Application.instance.getString(R.string.default_value));
            binding.content.contentTitleText.setText(Pvo2Application.instance.getString(R.string.default_value));
        }

        // Side and operation are blanked rather than hidden, which also clears values left by a
        // previous non-tire bind of this recycled row.
        binding.content.sideText.setText("");
        binding.content.operationText.setText("");
        final TireSize tireSize = TireSize.get(cost.getTireSize(), Pvo2Application.instance);
        binding.content.familyText.setText(tireSize != null ? tireSize.getLabel() : Pvo2Application.instance.getString(R.string.default_value));
        if (cost.getCost() != null) {
            binding.summaryText.setText(PricingUtils.formatCurrency(cost.getCost(), currencyCode, Pvo2Application.getCurrentLocale(), false));
            binding.content.costText.setText(PricingUtils.formatCurrency(cost.getCost(), currencyCode, Pvo2Application.getCurrentLocale(), false));
        } else {
            binding.summaryText.setText("");
            binding.content.costText.setText("");
        }

        photoAdapter.setPhotos(cost.getPhotos());
    }

    /**
     * Only IME_ACTION_DONE is handled; other actions fall through to the false return.
     */
    private boolean onCostEditorAction(TextView v, int actionId, KeyEvent event) {
        // Identifier of the action. This will be either the identifier you supplied,
        // or {@link EditorInfo#IME_NULL} if being called due to the enter key
        // being pressed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Spaces and dots are stripped only for the emptiness check, so input such as "." or "
            // . " is treated as empty and flagged as required.
            if (!TextUtils2.isBlank(binding.content.costInput.getText().toString().replaceAll("[\\s\\.]", ""))) {
                try {
                    // Commas become dots before parsing: "12,5" gives 12.5. "1 234,5" becomes "1
                    // 234.5", which has an inner space, so parseDouble throws and the same
                    // required error is shown.
                    cost.setCost(Double.parseDouble(binding.content.costInput.getText().toString().replace(",", ".")));
                    // The cost object is changed in place before the presenter sees it; on a parse
                    // failure it is left untouched.
                    presenter.showUpdatedCost(cost);
                } catch (NumberFormatException e) {
                    binding.content.costInput.setError(Pvo2Application.instance.getString(R.string.error_field_required));
                }
            } else {
                binding.content.costInput.setError(Pvo2Application.instance.getString(R.string.error_field_required));
            }
            // Focus is cleared whether or not the value was accepted.
            v.clearFocus();
        }

        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }

    @Override
    public void onPhotoClicked(Photo photo) {
        presenter.showCostPhotoAdded(cost, photo);
    }

    /**
     * Reloads the photos from the current cost and notifies the adapter; bind must have set the
     * cost first.
     */
    public void refreshPhotos() {
        photoAdapter.setPhotos(cost.getPhotos());
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * The add action reports the whole cost to the presenter, not a photo.
     */
    @Override
    public void onAddClicked() {
        presenter.showSavedCost(cost);
    }

    /**
     * Listeners are reattached on every bind because the holder is reused for different costs.
     */
    public void bind(ReclamationCost cost) {

        binding.foldingCell.setOnClickListener(this::onSelectClick);

        // In read-only mode the delete button and edit layout are hidden, but the cell can still
        // be tapped to show details.
        if (readOnly) {
            binding.content.deleteButton.setVisibility(View.GONE);
            binding.content.costEditLayout.setVisibility(View.GONE);
        } else {
            binding.content.deleteButton.setOnClickListener(this::onDeleteClick);
            if (editable) {
                binding.content.costText.setVisibility(View.GONE);
                // The symbol depends on the default locale of Currency.getSymbol, not on
                // Pvo2Application.getCurrentLocale.
                binding.content.currencyText.setText(Currency.getInstance(currencyCode).getSymbol());
                // The default locale may give a comma decimal, which the editor action accepts; no
                // grouping separators, which it would read as decimals.
                binding.content.costInput.setText(cost.getCost() != null ? new DecimalFormat("0.###").format((cost.getCost())) : "");
                binding.content.costInput.setOnEditorActionListener(this::onCostEditorAction);
            } else {
                // When the row is neither read-only nor editable, it keeps the static cost text
                // and the delete button.
                binding.content.costEditLayout.setVisibility(View.GONE);
            }
        }

        // Set after the listener setup, which uses the parameter directly; the listeners read this
        // field only when they fire later.
        this.cost = cost;

        // Undoes any earlier showStatus on this recycled row.
        binding.priceText.setVisibility(View.GONE);
        binding.foldingCell.setVisibility(View.VISIBLE);

        // Boolean.TRUE.equals sends a null tire flag down the non-tire path.
        if (Boolean.TRUE.equals(cost.isTireReclamationCost())) {
            binding.content.categoryText.setText(Pvo2Application.instance.getString(R.string.pneumatici));
            // INVISIBLE keeps the labels' space so the layout does not shift between tire and
            // non-tire rows.
            binding.content.sideLabel.setVisibility(View.INVISIBLE);
            binding.content.codeLabel.setVisibility(View.INVISIBLE);
            bindTireCost();
        } else {
            binding.content.categoryText.setText(Pvo2Application.instance.getString(R.string.diagnostics));
            binding.content.sideLabel.setVisibility(View.VISIBLE);
            binding.content.codeLabel.setVisibility(View.VISIBLE);
            binding.content.sideLabel.setText(Pvo2Application.instance.getString(R.string.side));
            binding.content.codeLabel.setText(Pvo2Application.instance.getString(R.string.code));
            bindReclamationCost();
        }
    }

    /**
     * Hides the whole folding cell in favour of a status text until the next bind restores it.
     */
    public void showStatus(String status) {
        binding.priceText.setText(status);
        binding.priceText.setVisibility(View.VISIBLE);
        binding.foldingCell.setVisibility(View.GONE);
    }
}
