/*
 * Binds one version row: the version's label and, when a total count is given, its quote ratio as
 * a rounded percentage of that total, shown as a progress bar and tinted text. The info icon opens
 * an explanatory alert and shows only for suggested versions with a nonzero ratio.
 */
package fr.evvivex.pvo2mobility.ui.tradein.identification.version;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import fr.evvivex.pvo2mobility.R;
import fr.evvivex.pvo2mobility.data.app.model.filter.FilterVersion;
import fr.evvivex.pvo2mobility.ui.core.recycler.BaseViewHolder;

import app.binding.ProgressCardBinding;

import app.util.DialogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class VersionViewHolder extends BaseViewHolder<FilterVersion>
{

  public VersionViewHolder(View itemView)
  {
    super(itemView);
  }

  private void showInfoDialog(View v)
  {
    // Builds the alert from two string resources and closes it through dismissDialog when its
    // button is pressed.
    DialogHelper.showAlertText(itemView.getContext(), itemView.getContext().getString(R.string.tradein_groupe_precision), itemView.getContext().getString(R.string.tradein_groupe_precision_des), VersionViewHolder::dismissDialog).show();
  }

  private static void dismissDialog(DialogInterface dialog, int item)
  {
    dialog.dismiss();
  }

  @Override
  public void bind(FilterVersion item, String totalCount)
  {
    // The binding and the icon's click listener are set afresh on every call, so a recycled holder
    // gets the current ones.
    ProgressCardBinding binding = ProgressCardBinding.bind(itemView);

    binding.iconImage.setOnClickListener(v -> showInfoDialog(v));

    if (item != null)
    {
      binding.titleText.setText(item.getLabel());

      if (totalCount != null)
      {
        // totalCount must parse as a decimal string; a zero total reaches divide only when the
        // ratio is nonzero, and BigDecimal then throws ArithmeticException.
        final BigDecimal total = new BigDecimal(totalCount);
        BigDecimal divide = new BigDecimal(item.getQuoteRatio()).multiply(new BigDecimal("100"));
        // A zero ratio hides the subtitle, the bar and the icon instead of showing 0%.
        if (divide.compareTo(new BigDecimal(0)) == 0)
        {
          binding.subtitleText.setVisibility(View.INVISIBLE);
          binding.progressBar.setVisibility(View.INVISIBLE);
          binding.iconImage.setVisibility(View.INVISIBLE);

        }
        else
        {
          // Percent = ratio x 100 / total, to two decimals, half-even: ratio 3 over total 200
          // gives 1.50, integer part 1, so progress 1 and text "1%"; ratio 1 over 400 gives 0.25,
          // integer part 0, so progress is raised to 1 and the text reads "<1%".
          divide = divide.divide(total, 2, RoundingMode.HALF_EVEN);
          binding.subtitleText.setVisibility(View.VISIBLE);
          binding.progressBar.setVisibility(View.VISIBLE);
          binding.progressBar.setProgress(divide.intValue() > 1 ? divide.intValue() : 1);
          // An integer part below 1 reads "<1%", exactly 100 reads ">99%", and anything else
          // shows the bar's progress.
          binding.subtitleText.setText(divide.intValue() >= 1 ? divide.intValue() == 100 ? ">99%" : binding.progressBar.getProgress() + "%" : "<1%");
          // Layer 0 is the track and layer 1 the fill; the cast needs a LayerDrawable with at
          // least two layers.
          LayerDrawable layerDrawable = (LayerDrawable) binding.progressBar.getProgressDrawable();
          Drawable backgroundProgress = layerDrawable.getDrawable(0);
          Drawable progressProgress = layerDrawable.getDrawable(1);
          backgroundProgress.setColorFilter(Color.parseColor("#edf1f7"), PorterDuff.Mode.SRC_IN);
          // An integer part below 25, from 25 to 49, or of 50 or more picks one of three tints,
          // shared by the fill and the subtitle text.
          if (divide.intValue() < 25)
          {
            progressProgress.setColorFilter(Color.parseColor("#F34B49"), PorterDuff.Mode.SRC_IN);
            binding.subtitleText.setTextColor(Color.parseColor("#F34B49"));
          }
          else if (divide.intValue() < 50 && divide.intValue() >= 25)
          {
            progressProgress.setColorFilter(Color.parseColor("#F09535"), PorterDuff.Mode.SRC_IN);
            binding.subtitleText.setTextColor(Color.parseColor("#F09535"));
          }
          else
          {
            progressProgress.setColorFilter(Color.parseColor("#66B900"), PorterDuff.Mode.SRC_IN);
            binding.subtitleText.setTextColor(Color.parseColor("#66B900"));
          }
          binding.iconImage.setVisibility(item.isSuggested() ? View.VISIBLE : View.INVISIBLE);
        }
      }
    }
  }
}
