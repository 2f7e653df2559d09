/*
 * Wraps a layout whose root is itself the only bound view, a FrameLayout. bind casts the root and
 * stores it as both the root and frame, and the inflate overloads create that layout from a
 * resource and bind it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class FrameBinding {
    private final FrameLayout rootView;
    public final FrameLayout frame;
    private FrameBinding(FrameLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
    }
    public static FrameBinding bind(View rootView) {
        // No child lookup runs here, so nothing else would catch a null root before the cast. This
        // check makes it fail with a named NullPointerException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frame = (FrameLayout) rootView;

        // The root and frame are the same object.
        return new FrameBinding(frame, frame);
    }

    public static FrameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, or addView throws.
     */
    public static FrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(2131492942, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
