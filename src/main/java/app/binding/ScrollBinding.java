/*
 * Binds a ScrollView layout that contains two nested sections, each wrapped in its own binding
 * class. bind finds the switch_settings view and binds it, then finds settings_form and binds
 * that, returning a binding that holds both with the root. If either view is missing, it throws
 * naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import fr.evvivex.pvo2mobility.R;
import androidx.viewbinding.ViewBindings;

// Root: <ScrollView>.
public final class ScrollBinding {
    private final ScrollView root;

    public final SwitchSettingsBinding header;
    public final SettingsFormBinding footer;

    private ScrollBinding(@NonNull ScrollView root, @NonNull SwitchSettingsBinding header, @NonNull SettingsFormBinding footer) {
        this.root = root;
        this.header = header;
        this.footer = footer;
    }

    public ScrollView getRoot() {
        return root;
    }

    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        final View root = inflater.inflate(R.layout.settings_selector, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The ids are checked in nested ifs, with no break. The block either returns a binding
            // or ends with id set to the missing view's id.
            View switchSettings = ViewBindings.findChildViewById(rootView, R.id.switch_settings);
            if (switchSettings != null) {
                // This nested bind runs before settings_form is looked up, so any exception it
                // throws surfaces even if settings_form is also absent.
                SwitchSettingsBinding binding_switchSettings = SwitchSettingsBinding.bind(switchSettings);
                View settingsForm = ViewBindings.findChildViewById(rootView, R.id.settings_form);
                if (settingsForm != null) {
                    SettingsFormBinding binding_settingsForm = SettingsFormBinding.bind(settingsForm);
                    return new ScrollBinding(
                            (ScrollView) rootView,
                            binding_switchSettings, binding_settingsForm);
                }
                // Reached only when switch_settings was found and bound but settings_form was not.
                id = R.id.settings_form;
            } else {
                id = R.id.switch_settings;
            }
        }
        // Both non-returning paths assign id before the block ends, so this name always matches
        // the single lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
