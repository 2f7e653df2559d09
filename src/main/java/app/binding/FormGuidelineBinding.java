/*
 * Holds typed references to the fourteen children of a form layout. These are two
 * ConstraintLayouts, a Guideline, a plain View, eight TextViews and two Buttons. Only bind is
 * offered, so the caller supplies a view already inflated from the matching layout. bind looks the
 * children up in a fixed order and either returns a complete instance or throws a
 * NullPointerException naming the first missing id. The root ConstraintLayout is stored privately
 * and this class provides no getter for it.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class FormGuidelineBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout bodyLayout;

    public final Guideline guideline;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView noteText;

    public final TextView statusText;

    /**
     * Declared as plain View because bind stores it without a cast, so a view of any class under
     * the separator id is accepted.
     */
    public final View separator;

    public final TextView summaryText;

    public final TextView detailText;

    public final TextView footerText;

    public final Button primaryButton;

    public final Button secondaryButton;

    public final TextView hintText;

    /**
     * Parameter order differs from the field order, with primaryButton before detailText, and bind
     * passes arguments by position. Because many parameters share the TextView type, a reordering
     * slip would still compile and silently bind fields to the wrong views.
     */
    private FormGuidelineBinding(ConstraintLayout rootView, ConstraintLayout headerLayout,
                                 ConstraintLayout bodyLayout, Guideline guideline, TextView titleText,
                                 TextView subtitleText, TextView noteText, TextView statusText,
                                 View separator, TextView summaryText, Button primaryButton,
                                 TextView detailText, TextView footerText, Button secondaryButton,
                                 TextView hintText) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.guideline = guideline;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.statusText = statusText;
        this.separator = separator;
        this.summaryText = summaryText;
        this.primaryButton = primaryButton;
        this.detailText = detailText;
        this.footerText = footerText;
        this.secondaryButton = secondaryButton;
        this.hintText = hintText;
    }

    public static FormGuidelineBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result leaves this block with id naming
        // the absent child. Children after the first miss are never looked up.
        missingId: {
            id = R.id.header_layout;
            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.body_layout;
            ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bodyLayout == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // titleText is read from the id form_title_text, so the field name and the layout id
            // differ here.
            id = R.id.form_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.note_text;
            TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.separator;
            // This is the one lookup here without a cast, so only absence can make this step fail.
            // The typed lookups can also fail with a ClassCastException if a view of another class
            // sits under their id.
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = R.id.summary_text;
            TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.primary_button;
            Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.detail_text;
            TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.hint_text;
            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout. A view whose top level is another class throws
            // a ClassCastException even after every child was found.
            return new FormGuidelineBinding((ConstraintLayout) rootView, headerLayout, bodyLayout,
                    guideline, titleText, subtitleText, noteText, statusText, separator, summaryText,
                    primaryButton, detailText, footerText, secondaryButton, hintText);
        }
        // Resolves the failing id to its resource name for the message; with the separator absent,
        // for example, the text ends in id/separator.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
