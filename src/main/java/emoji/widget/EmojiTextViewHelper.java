/*
 * Adds or removes an emoji input filter and an emoji transformation method on one TextView,
 * depending on an enabled flag. The outer class picks one of two strategies in its constructor and
 * forwards every call to it. EnabledHelper owns the flag, which starts true, and a single
 * EmojiInputFilter, and rewrites the TextView's filters and transformation method when the flag
 * changes. DisabledHelper runs the same work only while EmojiCompat is configured, and otherwise
 * still records flag changes. Callers pass in current filters or a method and get back adjusted
 * ones.
 */
package emoji.widget;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;

public final class EmojiTextViewHelper {
   /**
    * Set once in the constructor and never replaced, so the strategy is fixed for the helper's
    * lifetime.
    */
   private final HelperBase helper;

   public EmojiTextViewHelper(TextView textView, boolean alwaysEnabled) {
      Preconditions.checkNotNull(textView, "textView cannot be null");
      // DisabledHelper checks androidx.emoji2.text.EmojiCompat.isConfigured() on every call instead of caching it, so
      // its behaviour can change between calls.
      if (!alwaysEnabled) {
         this.helper = new EmojiTextViewHelper.DisabledHelper(textView);
      } else {
         this.helper = new EmojiTextViewHelper.EnabledHelper(textView);
      }

   }

   public InputFilter[] getFilters(InputFilter[] filters) {
      return this.helper.getFilters(filters);
   }

   public boolean isEnabled() {
      return this.helper.isEnabled();
   }

   public void refreshTransformation(boolean shouldRefresh) {
      this.helper.refreshTransformation(shouldRefresh);
   }

   public void setEnabled(boolean enabled) {
      this.helper.setEnabled(enabled);
   }

   public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      return this.helper.wrapTransformationMethod(method);
   }

   /**
    * Wraps an EnabledHelper and forwards to it only while EmojiCompat.isConfigured() is true; otherwise inputs come
    * back unchanged.
    */
   private static class DisabledHelper extends HelperBase {
      private final EmojiTextViewHelper.EnabledHelper enabledHelper;

      DisabledHelper(TextView textView) {
         this.enabledHelper = new EmojiTextViewHelper.EnabledHelper(textView);
      }

      private boolean isEmojiUnavailable() {
         // XOR with true negates, so this is true while EmojiCompat is not configured.
         return androidx.emoji2.text.EmojiCompat.isConfigured() ^ true;
      }

      InputFilter[] getFilters(InputFilter[] filters) {
         return this.isEmojiUnavailable() ? filters : this.enabledHelper.getFilters(filters);
      }

      /**
       * Reports the stored flag even while EmojiCompat is not configured.
       */
      public boolean isEnabled() {
         return this.enabledHelper.isEnabled();
      }

      void refreshTransformation(boolean shouldRefresh) {
         if (!this.isEmojiUnavailable()) {
            this.enabledHelper.refreshTransformation(shouldRefresh);
         }

      }

      /**
       * While unavailable, only the flag is stored and the TextView is left alone. A later
       * refreshTransformation(true) once EmojiCompat is configured applies the flag to the
       * transformation method.
       */
      void setEnabled(boolean enabled) {
         if (this.isEmojiUnavailable()) {
            this.enabledHelper.setEnabledFlag(enabled);
         } else {
            this.enabledHelper.setEnabled(enabled);
         }

      }

      TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         return this.isEmojiUnavailable() ? method : this.enabledHelper.wrapTransformationMethod(method);
      }
   }

   private static class EnabledHelper extends HelperBase {
      /**
       * One instance per helper; addEmojiFilter detects it by identity.
       */
      private final EmojiInputFilter emojiFilter;
      private boolean enabled;
      private final TextView textView;

      EnabledHelper(TextView textView) {
         this.textView = textView;
         this.enabled = true;
         this.emojiFilter = new EmojiInputFilter(textView);
      }

      /**
       * Returns the same array if it already holds this exact filter, otherwise a copy with the
       * filter appended: [a, b] becomes [a, b, emojiFilter].
       */
      private InputFilter[] addEmojiFilter(InputFilter[] filters) {
         int length = filters.length;

         for(int i = 0; i < length; ++i) {
            // Identity comparison, so an EmojiInputFilter from another helper does not count and
            // this one is still appended.
            if (filters[i] == this.emojiFilter) {
               return filters;
            }
         }

         InputFilter[] result = new InputFilter[filters.length + 1];
         System.arraycopy(filters, 0, result, 0, length);
         result[length] = this.emojiFilter;
         return result;
      }

      /**
       * Maps each array index to its filter for every EmojiInputFilter, not only this helper's
       * instance.
       */
      private SparseArray collectEmojiFilters(InputFilter[] filters) {
         SparseArray found = new SparseArray(1);

         for(int i = 0; i < filters.length; ++i) {
            InputFilter filter = filters[i];
            if (filter instanceof EmojiInputFilter) {
               found.put(i, filter);
            }
         }

         return found;
      }

      /**
       * Drops every EmojiInputFilter and keeps the order of the rest: [a, e1, b, e2] finds 2,
       * builds a length-2 array and gives [a, b]. With none found, the input array itself is
       * returned.
       */
      private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
         SparseArray emojiFilters = this.collectEmojiFilters(filters);
         if (emojiFilters.size() == 0) {
            return filters;
         } else {
            int length = filters.length;
            InputFilter[] result = new InputFilter[filters.length - emojiFilters.size()];
            int next = 0;

            for(int i = 0; i < length; ++i) {
               // A negative indexOfKey means this index held no emoji filter, so the filter is
               // kept.
               if (emojiFilters.indexOfKey(i) < 0) {
                  result[next] = filters[i];
                  ++next;
               }
            }

            return result;
         }
      }

      private TransformationMethod unwrapTransformationMethod(TransformationMethod method) {
         // Only an EmojiTransformationMethod is unwrapped to the method it wraps; any other
         // method, or null, is returned unchanged.
         return (TransformationMethod)(method instanceof EmojiTransformationMethod ? ((EmojiTransformationMethod)method).getOriginalMethod() : method);
      }

      /**
       * Reads the TextView's filters, runs them through getFilters, and writes the result back.
       */
      private void updateFilters() {
         InputFilter[] filters = this.textView.getFilters();
         this.textView.setFilters(this.getFilters(filters));
      }

      private TransformationMethod wrapWithEmojiMethod(TransformationMethod method) {
         // Never wraps twice, and leaves password methods as they are; null is wrapped too,
         // because instanceof is false for null.
         return (TransformationMethod)(!(method instanceof EmojiTransformationMethod) && !(method instanceof PasswordTransformationMethod) ? new EmojiTransformationMethod(method) : method);
      }

      InputFilter[] getFilters(InputFilter[] filters) {
         // While the flag is on this adds the filter; while off it removes all emoji filters.
         return !this.enabled ? this.removeEmojiFilters(filters) : this.addEmojiFilter(filters);
      }

      public boolean isEnabled() {
         return this.enabled;
      }

      /**
       * With false nothing happens.
       */
      void refreshTransformation(boolean shouldRefresh) {
         if (shouldRefresh) {
            this.updateTransformationMethod();
         }

      }

      /**
       * The flag is set first so that both updates below read the new value.
       */
      void setEnabled(boolean enabled) {
         this.enabled = enabled;
         this.updateTransformationMethod();
         this.updateFilters();
      }

      /**
       * Changes only the flag; the TextView's filters and transformation method keep their current
       * values.
       */
      void setEnabledFlag(boolean enabled) {
         this.enabled = enabled;
      }

      TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         if (this.enabled) {
            method = this.wrapWithEmojiMethod(method);
         } else {
            method = this.unwrapTransformationMethod(method);
         }

         return method;
      }

      /**
       * Reads the TextView's current method and replaces it with the wrapped or unwrapped result.
       */
      void updateTransformationMethod() {
         TransformationMethod method = this.textView.getTransformationMethod();
         this.textView.setTransformationMethod(this.wrapTransformationMethod(method));
      }
   }

   /**
    * Shared contract of both strategies; the outer class calls only these members.
    */
   abstract static class HelperBase {
      abstract InputFilter[] getFilters(InputFilter[] filters);

      public abstract boolean isEnabled();

      abstract void refreshTransformation(boolean shouldRefresh);

      abstract void setEnabled(boolean enabled);

      abstract TransformationMethod wrapTransformationMethod(TransformationMethod method);
   }
}
