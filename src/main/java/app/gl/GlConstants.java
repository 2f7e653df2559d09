/*
 * Holds OpenGL ES enum values as private fields exposed through static getters, used for shader
 * compiling and linking, texture binding and sampling, and drawing. Most fields are taken from
 * GLES20 or GLES11Ext and passed through GlHandles.fromInt. CLAMP_TO_EDGE, NEAREST and LINEAR are
 * copied without that call, and ONE, ZERO and VIEWPORT are plain literals.
 */
package app.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import numeric.GlHandles;

public abstract class GlConstants {


    public static final int getTextureWrapClampToEdge() {
        return CLAMP_TO_EDGE;
    }

    public static final int getFragmentShader() {
        return FRAGMENT_SHADER;
    }

    public static final int getFloatType() {
        return FLOAT;
    }

    public static final int getVertexShader() {
        return VERTEX_SHADER;
    }

    /**
     * Returns a float, unlike the int getters, because LINEAR is stored as a float.
     */
    public static final float getLinearFilterValue() {
        return LINEAR;
    }

    public static final int getCompileStatus() {
        return COMPILE_STATUS;
    }

    public static final int getLinkStatus() {
        return LINK_STATUS;
    }

    /**
     * Returns a float for the same reason as getLinearFilterValue.
     */
    public static final float getNearestFilterValue() {
        return NEAREST;
    }

    public static final int getZero() {
        return ZERO;
    }

    public static final int getTexture0() {
        return TEXTURE0;
    }

    public static final int getTexture2d() {
        return TEXTURE_EXTERNAL_OES;
    }

    public static final int getTextureMinFilter() {
        return TEXTURE_MIN_FILTER;
    }

    public static final int getTextureMagFilter() {
        return TEXTURE_MAG_FILTER;
    }

    public static final int getTextureWrapS() {
        return TEXTURE_WRAP_S;
    }

    public static final int getTextureWrapT() {
        return TEXTURE_WRAP_T;
    }

    public static final int getTriangleStrip() {
        return TRIANGLE_STRIP;
    }

    public static final int getOneValue() {
        return ONE;
    }


    private static final int ONE = 1;

    private static final int ZERO = 0;

    /**
     * Raw literal passed through GlHandles.fromInt instead of a GLES20 field.
     */
    private static final int SHADER_STORAGE_BUFFER = GlHandles.fromInt(37074);

    private static final int VIEWPORT = 2978;

    private static final int UNSIGNED_BYTE = GlHandles.fromInt(GLES20.GL_UNSIGNED_BYTE);

    private static final int FLOAT = GlHandles.fromInt(GLES20.GL_FLOAT);

    private static final int RGBA = GlHandles.fromInt(GLES20.GL_RGBA);

    private static final int TRIANGLES = GlHandles.fromInt(GLES20.GL_TRIANGLES);

    private static final int TRIANGLE_FAN = GlHandles.fromInt(GLES20.GL_TRIANGLE_FAN);

    private static final int TRIANGLE_STRIP = GlHandles.fromInt(GLES20.GL_TRIANGLE_STRIP);

    private static final int TEXTURE0 = GlHandles.fromInt(GLES20.GL_TEXTURE0);

    private static final int TEXTURE_EXTERNAL_OES = GlHandles.fromInt(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

    private static final int TEXTURE_MIN_FILTER = GlHandles.fromInt(GLES20.GL_TEXTURE_MIN_FILTER);

    private static final int TEXTURE_MAG_FILTER = GlHandles.fromInt(GLES20.GL_TEXTURE_MAG_FILTER);

    private static final int TEXTURE_WRAP_S = GlHandles.fromInt(GLES20.GL_TEXTURE_WRAP_S);

    private static final int TEXTURE_WRAP_T = GlHandles.fromInt(GLES20.GL_TEXTURE_WRAP_T);

    private static final int CLAMP_TO_EDGE = GLES20.GL_CLAMP_TO_EDGE;

    /**
     * NEAREST and LINEAR widen the GLES20 int to float. The conversion is exact because GL enum
     * values are well below 2^24.
     */
    private static final float NEAREST = GLES20.GL_NEAREST;

    private static final float LINEAR = GLES20.GL_LINEAR;

    private static final int FRAMEBUFFER = GlHandles.fromInt(GLES20.GL_FRAMEBUFFER);

    private static final int FRAMEBUFFER_COMPLETE = GlHandles.fromInt(GLES20.GL_FRAMEBUFFER_COMPLETE);

    private static final int COLOR_ATTACHMENT0 = GlHandles.fromInt(GLES20.GL_COLOR_ATTACHMENT0);

    private static final int COMPILE_STATUS = GlHandles.fromInt(GLES20.GL_COMPILE_STATUS);

    private static final int LINK_STATUS = GlHandles.fromInt(GLES20.GL_LINK_STATUS);

    private static final int VERTEX_SHADER = GlHandles.fromInt(GLES20.GL_VERTEX_SHADER);

    private static final int FRAGMENT_SHADER = GlHandles.fromInt(GLES20.GL_FRAGMENT_SHADER);
}
