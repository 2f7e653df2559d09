/*
 * Binds one validator row: its label, and a checked state taken from the validator's selected
 * flag, which the activity toggles on each tap.
 */
package fr.evvivex.pvo2mobility.ui.tradein.offerValidator;

import android.view.View;

import fr.evvivex.pvo2mobility.data.app.model.OfferValidator;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import app.binding.CheckedItemBinding;

public class OfferValidatorViewHolder extends BaseViewHolder<OfferValidator>
{

  public OfferValidatorViewHolder(View v)
  {
    super(v);
  }

  @Override
  public void bind(OfferValidator validator, String referenceTotalCount)
  {
    CheckedItemBinding binding = CheckedItemBinding.bind(itemView);

    // A null validator leaves the row as it was.
    if (validator != null)
    {
      binding.checkedText.setText(validator.getLabel());
      binding.checkedText.setChecked(validator.getSelected());
    }
  }
}
