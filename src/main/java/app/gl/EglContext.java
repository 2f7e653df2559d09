/*
 * Immutable value wrapper around a nullable android.opengl.EGLContext. equals compares the wrapped
 * objects null-safely through Intrinsics.areEqual. hashCode gives 0 for null and the wrapped hash
 * otherwise, so two wrappers of one context are equal and hash alike.
 */
package app.gl;

import android.opengl.EGLContext;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EglContext {

    @Nullable
    private final EGLContext context;

    public EglContext(@Nullable EGLContext context) {
        this.context = context;
    }

    @Nullable
    public EGLContext getContext() {
        return this.context;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof EglContext)) {
            return false;
        } else {
            EglContext otherContext = (EglContext)other;
            return Intrinsics.areEqual(this.context, otherContext.context);
        }
    }

    public int hashCode() {
        return this.context == null ? 0 : this.context.hashCode();
    }

    @NonNull
   @Override
    public String toString() {
        String description = "EglContext(native=" + this.context + ')';

        return description;
    }
}
