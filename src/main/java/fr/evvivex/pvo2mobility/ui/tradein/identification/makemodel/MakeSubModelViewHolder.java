/*
 * Row holder for a single-text list item that lets an adapter set the text and the color of its
 * one label.
 */
package fr.evvivex.pvo2mobility.ui.tradein.identification.makemodel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SingleTextBinding;

public class MakeSubModelViewHolder extends RecyclerView.ViewHolder
{
  private final SingleTextBinding binding;

  public MakeSubModelViewHolder(View itemView)
  {
    super(itemView);
    binding = SingleTextBinding.bind(itemView);
  }

  public void setTitle(String title)
  {
    binding.titleLabel.setText(title);
  }

  /**
   * The Integer is unboxed for setTextColor, so it must not be null.
   */
  public void setTitleColor(Integer color)
  {
    binding.titleLabel.setTextColor(color);
  }
}
