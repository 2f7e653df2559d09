/*
 * Immutable wrapper around a nullable android.opengl.EGLDisplay. equals is a null-safe comparison
 * of the wrapped displays, and hashCode matches it, giving 0 when nothing is wrapped. Wrappers of
 * the same display can therefore stand in for each other in sets and maps.
 */
package app.gl;

import android.opengl.EGLDisplay;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EglDisplay {

    @Nullable
    private final EGLDisplay display;

    public EglDisplay(@Nullable EGLDisplay display) {
        this.display = display;
    }

    @Nullable
    public EGLDisplay getDisplay() {
        return display;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EglDisplay)) {
            return false;
        } else {
            EglDisplay otherDisplay = (EglDisplay)other;
            return Intrinsics.areEqual(display, otherDisplay.display);
        }
    }

    public int hashCode() {
        return display == null ? 0 : display.hashCode();
    }

    @NonNull
   @Override
    public String toString() {
        String description = "EglDisplay(native=" + display + ')';

        return description;
    }
}
