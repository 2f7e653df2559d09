/*
 * Numeric text field that keeps its value in price and shows it two ways. While focused, it shows
 * a plain number with the original input type and filters. Otherwise, it shows a
 * currency-formatted string with plain text input and no filters. Gaining focus switches to the
 * raw number and starts parsing each edit into price; losing focus, the done action or setPrice
 * ends editing and writes the formatted text. The internal focus and editor listeners are
 * installed on super in the constructor, and the public setters only store the caller's listeners,
 * which the internal ones call afterwards.
 */
package fr.evvivex.pvo2mobility.ui.core;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import fr.evvivex.pvo2mobility.Pvo2Application;

import java.util.Currency;

import app.util.PricingUtils;

public class PvoEditTextCurrency extends AppCompatEditText {
   /**
    * Input type and filters as set from XML at construction. They are restored whenever the field
    * becomes editable.
    */
   private InputFilter[] defaultFilters;
   private Integer defaultInputType;
   /**
    * The current value, where null means empty. The text is derived from it, except during
    * editing, when the text feeds it.
    */
   private Double price;
   private String currencyCode;
   /**
    * While true, every text change re-parses the text into price. It is false whenever text is
    * written for display.
    */
   private boolean editing;
   private OnFocusChangeListener userFocusListener;
   private OnEditorActionListener userEditorActionListener;

   public PvoEditTextCurrency(Context context, AttributeSet set) {
      super(context, set);
      price = null;
      editing = false;
      userFocusListener = null;
      userEditorActionListener = null;
      // Saved before anything can switch the field to plain text, so the XML input type and
      // filters are the ones kept.
      this.saveOriginalInputState();
      this.setupListeners();
   }

   private void applyEditMode(boolean editable) {
      if (editable) {
         if (defaultInputType != null) {
            this.setInputType(defaultInputType);
         }

         if (defaultFilters != null) {
            this.setFilters(defaultFilters);
         }
      } else {
         // Plain text with no filters lets the formatted currency string, symbol and separators
         // included, be set without being filtered.
         this.setInputType(InputType.TYPE_CLASS_TEXT);
         this.setFilters(new InputFilter[0]);
      }

   }

   /**
    * Returns null for empty text, for text made only of dots and minus signs such as "-" or ".",
    * or for anything Double.valueOf rejects. For example, "12.5" gives 12.5, while "1,5" throws
    * and gives null.
    */
   private Double getDoubleValue() {
      Double value;
      try {
         if (this.getText().length() != 0 && !this.getText().toString().matches("[.-]+")) {
            value = Double.valueOf(this.getText().toString());
            return value;
         }
      } catch (NumberFormatException e) {
         value = null;
         return value;
      }

      value = null;
      return value;
   }

   private void setupListeners() {
      super.setOnFocusChangeListener((view, hasFocus) -> {
         this.onFocusChanged(view, hasFocus);
      });
      super.addTextChangedListener(new TextWatcher() {
         public void afterTextChanged(Editable editable) {
         }

         public void beforeTextChanged(CharSequence text, int start, int count, int after) {
         }

         public void onTextChanged(CharSequence text, int start, int before, int count) {
            // Guarded so that display text set by setPrice or setEnabled is never parsed.
            if (editing) {
               price = getDoubleValue();
            }

         }
      });
      super.setOnEditorActionListener((view, actionId, event) -> {
         return this.onEditorAction(view, actionId, event);
      });
   }

   private void saveOriginalInputState() {
      this.defaultInputType = this.getInputType();
      this.defaultFilters = this.getFilters();
   }

   private void onFocusChanged(View view, boolean hasFocus) {
      if (hasFocus) {
         this.applyEditMode(true);
         // setText runs before editing turns true, so showing the raw number does not trigger a
         // re-parse.
         this.setText(this.getPrice());
         editing = true;
      } else {
         editing = false;
         // Parses whatever was typed. Unparsable text clears the price to null before formatting.
         setPrice(getDoubleValue());
      }

      if (userFocusListener != null) {
         userFocusListener.onFocusChange(view, hasFocus);
      }

   }

   /**
    * Always returns false, so the caller's listener result is ignored and the default handling of
    * the action continues.
    */
   private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      // 6 is the "done" IME action
      if (actionId == 6) {
         InputMethodManager inputMethodManager = (InputMethodManager)Pvo2Application.instance.getSystemService("input_method");
         inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
         // Toggling focusability around clearFocus drops focus from this field, so
         // onFocusChanged(false) formats the value. Both focusable flags are then restored so a
         // tap can focus the field again.
         this.setFocusable(false);
         this.clearFocus();
         this.setFocusable(true);
         this.setFocusableInTouchMode(true);
      }

      if (userEditorActionListener != null) {
         userEditorActionListener.onEditorAction(view, actionId, event);
      }

      return false;
   }

   /**
    * Raw text for editing. When the saved input type is 2, only the integer part is shown (12.7
    * gives "12"). Otherwise Double.toString is used, so 12 gives "12.0".
    */
   public String getPrice() {
      if (price == null) {
         return "";
      } else {
         return defaultInputType != null && defaultInputType == 2 ? Integer.toString(this.price.intValue()) : this.price.toString();
      }
   }

   /**
    * The code is kept for formatting. The hint becomes that currency's symbol in the current
    * locale only when no hint is set. A null code uses EUR for the hint alone while currencyCode
    * stays null, and Currency.getInstance throws IllegalArgumentException for an unknown code.
    */
   public void setCurrencyCode(String code) {
      currencyCode = code;
      if (this.getHint() == null || this.getHint().length() == 0) {
         if (code == null) {
            code = "EUR";
         }

         this.setHint(Currency.getInstance(code).getSymbol(Pvo2Application.getCurrentLocale()));
      }

   }

   public void setEnabled(boolean enabled) {
      super.setEnabled(enabled);
      // Any enable change shows the stored price again: formatted, out of edit mode, unless the
      // field has focus (see setPrice).
      this.setPrice(price);
   }

   /**
    * Stores the caller's listener instead of replacing the internal one installed on super. The
    * internal one calls it after hiding the keyboard.
    */
   public void setOnEditorActionListener(OnEditorActionListener listener) {
      userEditorActionListener = listener;
   }

   /**
    * Stores the caller's listener. The internal focus handler calls it after switching modes.
    */
   public void setOnFocusChangeListener(OnFocusChangeListener listener) {
      userFocusListener = listener;
   }

   public void setPrice(Double value) {
      // The text written here is not parsed back into price. A focused field shows the raw number,
      // as on focus, so that what is typed next updates price.
      editing = false;
      // The input mode is set before setText, so the formatted string does not pass through
      // numeric filters while unfocused.
      this.applyEditMode(this.hasFocus());
      price = value;
      this.setText(this.hasFocus() ? this.getPrice() : price == null ? "" : PricingUtils.formatCurrency(price, currencyCode, Pvo2Application.getCurrentLocale(), defaultInputType != 2));
      // Parsing resumes only for a focused field, whose text is now the raw number.
      editing = this.hasFocus();
   }

   /**
    * Converts to Double, with null staying null; for example, 15 becomes 15.0.
    */
   public void setPrice(Integer value) {
      Double converted;
      if (value != null) {
         converted = (double)value.intValue();
      } else {
         converted = null;
      }

      this.setPrice(converted);
   }

   /**
    * Null or empty text clears the price. Any other text must parse, since Double.valueOf throws
    * NumberFormatException otherwise; for example, "9.99" gives 9.99.
    */
   public void setPrice(String value) {
      Double converted;
      if (value != null && !value.isEmpty()) {
         converted = Double.valueOf(value);
      } else {
         converted = null;
      }

      this.setPrice(converted);
   }
}
