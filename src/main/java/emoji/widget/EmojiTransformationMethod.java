/*
 * Wraps a view's transformation method so that emoji spans are added to whatever that method
 * returns. Focus changes are forwarded to the wrapped method unchanged. Emoji processing happens
 * only once the EmojiCompat singleton reports a successful load.
 */
package emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Applies the original method, if any, then puts emoji spans on its result. Until EmojiCompat is
 * configured and loaded only the original method applies.
 */
final class EmojiTransformationMethod implements TransformationMethod {
   private final TransformationMethod originalMethod;

   EmojiTransformationMethod(TransformationMethod originalMethod) {
      this.originalMethod = originalMethod;
   }

   TransformationMethod getOriginalMethod() {
      return this.originalMethod;
   }

   @Override
   public CharSequence getTransformation(CharSequence source, View view) {
      // Layout previews skip both the wrapped method and emoji processing.
      if (view.isInEditMode()) {
         return source;
      }
      if (this.originalMethod != null) {
         source = this.originalMethod.getTransformation(source, view);
      }
      // A null from the wrapped method is returned as is. EmojiCompat.get() throws when
      // EmojiCompat is not configured, so that check comes first.
      if (source == null || !EmojiCompat.isConfigured()
            || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         return source;
      }
      return EmojiCompat.get().process(source);
   }

   @Override
   public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      // Emoji spans need no focus handling, so only the wrapped method is told.
      if (this.originalMethod != null) {
         this.originalMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
