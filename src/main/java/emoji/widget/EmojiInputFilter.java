package emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Puts emoji spans on the text typed into the view. Until EmojiCompat is configured and loaded the
 * text passes unchanged.
 */
final class EmojiInputFilter implements InputFilter {
   private final TextView textView;

   EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (this.textView.isInEditMode() || !EmojiCompat.isConfigured()
            || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         return null;
      }
      return EmojiCompat.get().process(source.subSequence(start, end));
   }
}
