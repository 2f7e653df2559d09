/*
 * Gives typed access to a layout whose whole content is a single FrameLayout; that frame serves as
 * both the container field and the root, so no child lookup is done.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.evvivex.pvo2mobility.R;

public final class PlaceholderBinding {
    public final FrameLayout container;
    private final FrameLayout root;

    private PlaceholderBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static PlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlaceholderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the FrameLayout root is what bind receives; a true flag
        // then adds it to parent, which must not be null.
        View view = inflater.inflate(R.layout.activity_web_map, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PlaceholderBinding bind(@NonNull View rootView) {
        // Explicit null check with the message rootView, since the NonNull annotation is not
        // enforced at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        // Root and container are the same object, so a view added to container is added to the
        // root.
        return new PlaceholderBinding(container, container);
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
