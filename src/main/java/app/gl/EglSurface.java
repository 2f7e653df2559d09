/*
 * Immutable wrapper around a nullable android.opengl.EGLSurface. Equality and hashing follow the
 * wrapped surface: both null counts as equal, and a null surface hashes to 0. Wrappers of the same
 * surface are therefore interchangeable as keys.
 */
package app.gl;

import android.opengl.EGLSurface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EglSurface {

    @Nullable
    private final EGLSurface surface;

    public EglSurface(@Nullable EGLSurface surface) {
        this.surface = surface;
    }

    @Nullable
    public EGLSurface getSurface() {
        return surface;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EglSurface)) {
            return false;
        } else {
            EglSurface otherSurface = (EglSurface)other;
            return Intrinsics.areEqual(surface, otherSurface.surface);
        }
    }

    public int hashCode() {
        return surface == null ? 0 : surface.hashCode();
    }

    @NonNull
   @Override
    public String toString() {
        String description = "EglSurface(native=" + surface + ')';

        return description;
    }
}
