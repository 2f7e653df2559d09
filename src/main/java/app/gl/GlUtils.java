/*
 * Small static GL helpers: readable error text from GLU.gluErrorString, hex formatting, copying a
 * matrix, and resetting one to identity. The Kotlin Intrinsics checks make each method throw at
 * once on a null argument or a null library result, so none of them return null.
 */
package app.gl;

import android.opengl.GLU;
import android.opengl.Matrix;

import kotlin.jvm.internal.Intrinsics;

public abstract class GlUtils {


    public static final String getErrorString(int errorCode) {
        String errorString = GLU.gluErrorString(errorCode);
        Intrinsics.checkNotNullExpressionValue(errorString, "gluErrorString(value)");
        return errorString;
    }

    public static final String toHexString2(int value) {
        String hex = Integer.toHexString(value);
        Intrinsics.checkNotNullExpressionValue(hex, "toHexString(value)");
        return hex;
    }


    public static final float[] copyMatrix(float[] matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        return matrix.clone();
    }


    /**
     * Writes the 4x4 identity into the first 16 floats at offset 0, so the array needs at least 16
     * elements.
     */
    public static final void setIdentity(float[] mat4) {
        Intrinsics.checkNotNullParameter(mat4, "matrix");
        Matrix.setIdentityM(mat4, 0);
    }

}
