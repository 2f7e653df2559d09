/*
 * Applies styled spans to TextView text. applyHighlight replaces the view's text with a phrase
 * shown entirely bold italic, in one color, on a background color. highlightSearchMatch bolds and
 * colors only the first case-insensitive occurrence of a query in the view's current text.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import java.util.Locale;

public abstract class TextHighlighter {
    public static void applyHighlight(String highlightPhrase, int color, int highlightBackgroundColor, TextView view) {
        Spannable spannable = new SpannableString(highlightPhrase);
        // A single empty state set matches every view state, so the color applies whatever the
        // state. A text size of -1 leaves the view's own size in place.
        ColorStateList csl = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        TextAppearanceSpan tas = new TextAppearanceSpan(null, Typeface.BOLD_ITALIC, -1, csl, null);
        int textLength = highlightPhrase.length();
        BackgroundColorSpan bgColor = new BackgroundColorSpan(highlightBackgroundColor);
        // SPAN_INCLUSIVE_INCLUSIVE lets both spans grow over text inserted later at either end.
        spannable.setSpan(tas, 0, textLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannable.setSpan(bgColor, 0, textLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        view.setText(spannable);
    }

    public static void highlightSearchMatch(Locale locale, int highlightColor, String searchQuery, TextView textView) {
        String fullText = textView.getText().toString();

        // A null or empty query leaves the view untouched.
        if (searchQuery == null || searchQuery.isEmpty()) {
            return;
        }

        String lowerCaseFullText = fullText.toLowerCase(locale);
        String lowerCaseQuery = searchQuery.toLowerCase(locale);

        // Both strings are lowercased with the same locale, so the match ignores case. Only the
        // first occurrence is styled, and no match leaves the text as it was. Example: query "ab"
        // in "xABy" styles indices 1 to 3.
        int startIndex = lowerCaseFullText.indexOf(lowerCaseQuery);
        int endIndex = startIndex + searchQuery.length();

        if (startIndex != -1) {
            Spannable spannable = new SpannableString(fullText);
            ColorStateList csl = new ColorStateList(new int[][]{new int[0]}, new int[]{highlightColor});
            TextAppearanceSpan boldSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, csl, null);
            spannable.setSpan(boldSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
    }

}
