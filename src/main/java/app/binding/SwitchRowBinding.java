/*
 * Binds a row that has a SwitchCompat, title, subtitle and value text views, and two image views,
 * inside a LinearLayout root. inflate creates the layout and passes it to bind. bind finds the six
 * views by id in order and builds the binding only when all exist; otherwise it throws with the
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import fr.evvivex.pvo2mobility.R;

import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding {
    /**
     * The cast in bind requires a SwitchCompat; a framework Switch under this id is rejected,
     * since it is not a subclass of SwitchCompat.
     */
    public final SwitchCompat switchView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final TextView valueView;
    private final LinearLayout root;

    /**
     * NonNull on every parameter matches what bind guarantees: it calls this constructor only
     * after each lookup returned a view.
     */
    private SwitchRowBinding(
            @NonNull LinearLayout root,
            @NonNull SwitchCompat switchView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ImageView iconView,
            @NonNull ImageView badgeView,
            @NonNull TextView valueView) {
        this.root = root;
        this.switchView = switchView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.valueView = valueView;
    }

    @NonNull
    public static SwitchRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SwitchRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Not attached here, so inflate returns the LinearLayout root for bind. When
        // attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw can name the view that was missing.
        int id;
        missingId:
        {
            id = R.id.switch_view;
            SwitchCompat switchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_view);
            if (switchView != null) {
                id = R.id.title_view;
                TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.title_view);
                if (titleView != null) {
                    id = R.id.subtitle_view;
                    TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitle_view);
                    if (subtitleView != null) {
                        id = R.id.icon_view;
                        // Both image views are cast to ImageView, so ImageButton and other
                        // ImageView subclasses also pass.
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_view);
                        if (iconView != null) {
                            id = R.id.badge_view;
                            ImageView badgeView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.badge_view);
                            if (badgeView != null) {
                                id = R.id.value_view;
                                TextView valueView = (TextView) ViewBindings.findChildViewById(rootView, R.id.value_view);
                                if (valueView != null) {
                                    // Reached only after all six lookups succeed; a root that is
                                    // not a LinearLayout fails this cast.
                                    return new SwitchRowBinding(
                                            (LinearLayout) rootView,
                                            switchView,
                                            titleView,
                                            subtitleView,
                                            iconView,
                                            badgeView,
                                            valueView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, with icon_view absent, the message carries its resource name, and
        // badge_view and value_view are not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that bind was called on, not any of the looked-up children.
        return root;
    }
}
