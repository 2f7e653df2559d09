/*
 * A spinner that opens a dialog of checkable items when tapped, and shows the checked items' text
 * joined by commas as its single entry. setItems must run first: it keeps the caller's adapter,
 * copies each item's string form into items and fills selectedFlags, one flag per item. The
 * dialog's checks write selectedFlags directly. Its buttons cancel the dialog and onCancel
 * rebuilds the shown text, so the text changes only when the dialog closes or when clearSelection
 * or selectAll runs.
 */
package fr.evvivex.pvo2mobility.ui.core;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import app.util.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class MultiSelectSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {
   protected int itemLayout = 17367048;
   /**
    * String form of each adapter item, index-aligned with selectedFlags and with the adapter.
    */
   private List items;
   private boolean[] selectedFlags;
   private ListAdapter adapter;

   public MultiSelectSpinner(Context context, AttributeSet set) {
      super(context, set);
   }

   private void onClearButtonClicked(DialogInterface dialog, int which) {
      this.clearSelection();
      dialog.cancel();
   }

   private void onSelectAllButtonClicked(DialogInterface dialog, int which) {
      this.selectAll();
      dialog.cancel();
   }

   private static void onDismissButtonClicked(DialogInterface dialog, int which) {
      dialog.cancel();
   }

   /**
    * Each tap on a row of the adapter-backed list flips that row's flag. The ListView keeps its
    * own check mark, seeded from these flags when the dialog opened.
    */
   private void onItemToggled(AdapterView parent, View view, int position, long id) {
      this.selectedFlags[position] ^= true;
   }

   /**
    * Builds the shown text from the checked items, e.g. items A, B, C with flags true, false, true
    * give "A, C, ", trimmed to "A, C".
    */
   private void updateDisplayText() {
      StringBuilder builder = new StringBuilder();

      for(int index = 0; index < this.items.size(); ++index) {
         if (this.selectedFlags[index]) {
            builder.append((String)this.items.get(index));
            builder.append(", ");
         }
      }

      String text = builder.toString();
      // Drop the trailing ", " separator
      if (text.length() > 2) {
         text = text.substring(0, text.length() - 2);
      }

      // Replacing the adapter with a one-element list makes the joined text the spinner's only
      // visible entry.
      this.setAdapter(new ArrayAdapter(this.getContext(), this.itemLayout, new String[]{text}));
   }

   /**
    * Requires setItems to have run, since selectedFlags is created there.
    */
   public void clearSelection() {
      for(int index = 0; index < this.selectedFlags.length; ++index) {
         this.selectedFlags[index] = false;
      }

      this.updateDisplayText();
   }

   /**
    * Returns the adapter's items, not their strings, for each set flag. Before setItems the
    * adapter is null and the list is empty.
    */
   public List<Object> getSelectedItems() {
      ArrayList selected = new ArrayList();
      if (this.adapter != null) {
         for(int index = 0; index < this.items.size(); ++index) {
            if (this.selectedFlags[index]) {
               selected.add(this.adapter.getItem(index));
            }
         }
      }

      return selected;
   }

   public void selectAll() {
      for(int index = 0; index < this.selectedFlags.length; ++index) {
         this.selectedFlags[index] = true;
      }

      this.updateDisplayText();
   }

   /**
    * When isSelected is null, every flag stays false. Otherwise it is applied once per item and
    * must return a Boolean. The empty adapter set below is replaced at once by updateDisplayText.
    */
   public MultiSelectSpinner setItems(ListAdapter listAdapter, Function isSelected) {
      this.adapter = listAdapter;
      this.items = new ArrayList();
      this.selectedFlags = new boolean[listAdapter.getCount()];

      for(int index = 0; index < listAdapter.getCount(); ++index) {
         Object item = listAdapter.getItem(index);
         this.items.add(String.valueOf(item));
         if (isSelected != null) {
            this.selectedFlags[index] = (Boolean)isSelected.apply(item);
         }
      }

      this.setAdapter(new ArrayAdapter(this.getContext(), this.itemLayout));
      this.updateDisplayText();
      return this;
   }

   public void onCancel(DialogInterface dialog) {
      this.updateDisplayText();
   }

   /**
    * Used by the fallback multi-choice dialog, which reports the row index and its new checked
    * state.
    */
   public void onClick(DialogInterface dialog, int which, boolean isChecked) {
      this.selectedFlags[which] = isChecked;
   }

   /**
    * Returns true when a dialog was shown, and false when there is neither an adapter nor items,
    * so nothing opens before setItems.
    */
   public boolean performClick() {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext(), 2131952014);
      byte start = 0;
      // Back and outside taps are disabled, but every button calls cancel, which still reaches
      // onCancel because this spinner is the cancel listener.
      builder.setCancelable(false);
      builder.setOnCancelListener(this);
      // One neutral button: it clears when anything is selected and selects all otherwise.
      if (ListUtils.isNotEmpty(this.getSelectedItems())) {
         builder.setNeutralButton(2131887202, (dialog, which) -> {
            this.onClearButtonClicked(dialog, which);
         });
      } else {
         builder.setNeutralButton(2131887229, (dialog, which) -> {
            this.onSelectAllButtonClicked(dialog, which);
         });
      }

      builder.setPositiveButton(17039370, (dialog, which) -> {
         onDismissButtonClicked(dialog, which);
      });
      if (this.adapter != null) {
         builder.setAdapter(this.adapter, (DialogInterface.OnClickListener)null);
         AlertDialog dialog = builder.create();
         dialog.getListView().setItemsCanFocus(false);
         dialog.getListView().setChoiceMode(2);
         dialog.show();

         for(int index = start; index < this.adapter.getCount(); ++index) {
            dialog.getListView().setItemChecked(index, this.selectedFlags[index]);
         }

         // The adapter was given a null dialog click listener, so this handler is the only thing
         // that records taps into selectedFlags.
         dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
            this.onItemToggled(parent, view, position, id);
         });
         return true;
      } else if (this.items != null) {
         // Fallback without an adapter: the platform multi-choice list is seeded from
         // selectedFlags and reports each change to onClick.
         builder.setMultiChoiceItems((CharSequence[])this.items.toArray(new CharSequence[this.items.size()]), this.selectedFlags, this).show();
         return true;
      } else {
         return false;
      }
   }
}
