/*
 * Wraps a layout whose top view is a FrameLayout with no named children, exposing that single
 * frame both as container and as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.evvivex.pvo2mobility.R;

public final class FrameContainerBinding {
    public final FrameLayout container;
    private final FrameLayout root;

    private FrameContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout container) {
        this.root = root;
        this.container = container;
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameContainerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FrameContainerBinding bind(@NonNull View rootView) {
        // Checks explicitly and throws a NullPointerException with the message rootView, because
        // the NonNull annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout container = (FrameLayout) rootView;
        // The same FrameLayout is passed twice, so container and getRoot always return one object.
        return new FrameContainerBinding(container, container);
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }
}
