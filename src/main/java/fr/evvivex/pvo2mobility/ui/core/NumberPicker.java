/*
 * Platform NumberPicker that restyles its text input: any EditText child added through one of the
 * three addView overloads gets 25sp white text once it is attached.
 */
package fr.evvivex.pvo2mobility.ui.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class NumberPicker extends android.widget.NumberPicker {
   public NumberPicker(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * Children that are not EditText are left unchanged.
    */
   private void styleEditText(View view) {
      if (view instanceof EditText) {
         EditText editText = (EditText)view;
         editText.setTextSize(25.0F);
         editText.setTextColor(Color.parseColor("#FFFFFF"));
      }
   }

   @Override
   public void addView(View child) {
      super.addView(child);
      this.styleEditText(child);
   }

   @Override
   public void addView(View child, ViewGroup.LayoutParams params) {
      super.addView(child, params);
      this.styleEditText(child);
   }

   @Override
   public void addView(View child, int index, ViewGroup.LayoutParams params) {
      super.addView(child, index, params);
      this.styleEditText(child);
   }
}
