/*
 * Holds EGL attribute codes, values and bit flags as private int fields behind static getters. It
 * also keeps one shared wrapper each for EGL's no-context, no-display and no-surface handles.
 * EglContext, EglDisplay and EglSurface compare by the object they wrap, so callers can recognise
 * an empty handle with equals against these wrappers.
 */
package app.gl;

import android.opengl.EGL14;

import androidx.annotation.NonNull;

public abstract class EglConstants {

    public static final int getBufferSize() {
        return ALPHA_SIZE;
    }

    public static final int getBlueSize() {
        return BLUE_SIZE;
    }

    public static final int getContextClientVersion() {
        return CONTEXT_CLIENT_VERSION;
    }

    public static final int getSuccess() {
        return SUCCESS;
    }

    public static final int getGreenSize() {
        return GREEN_SIZE;
    }

    public static final int getHeight() {
        return HEIGHT;
    }

    public static final int getNone() {
        return NONE;
    }

    /**
     * Any EglContext wrapping EGL14.EGL_NO_CONTEXT equals this one, so a plain equals check works
     * without needing the same instance.
     */
    @NonNull
    private static final EglContext EMPTY_CONTEXT = new EglContext(EGL14.EGL_NO_CONTEXT);

    @NonNull
    public static final EglContext getEmptyContext() {
        return EMPTY_CONTEXT;
    }

    @NonNull
    private static final EglDisplay EMPTY_DISPLAY = new EglDisplay(EGL14.EGL_NO_DISPLAY);

    @NonNull
    public static final EglDisplay getEmptyDisplay() {
        return EMPTY_DISPLAY;
    }

    @NonNull
    private static final EglSurface EMPTY_SURFACE = new EglSurface(EGL14.EGL_NO_SURFACE);

    @NonNull
    public static final EglSurface getEmptySurface() {
        return EMPTY_SURFACE;
    }

    /**
     * getFour and getFourValue both return 4, but from different fields: OPENGL_ES2_BIT and
     * WINDOW_BIT.
     */
    public static final int getFour() {
        return OPENGL_ES2_BIT;
    }

    public static final int getSixtyFour() {
        return OPENGL_ES3_BIT;
    }

    public static final int getOne() {
        return PBUFFER_BIT;
    }

    public static final int getRedSize() {
        return RED_SIZE;
    }

    public static final int getSurfaceType() {
        return RENDERABLE_TYPE;
    }

    public static final int getAlphaSize() {
        return ALPHA_SIZE;
    }

    public static final int getSamples() {
        return SURFACE_TYPE;
    }

    public static final int getWidth() {
        return WIDTH;
    }

    public static final int getFourValue() {
        return WINDOW_BIT;
    }

    /**
     * Raw EGL codes written as decimal literals instead of being read from EGL14.
     */
    private static final int SUCCESS = 12288;

    private static final int NONE = 12344;

    private static final int WIDTH = 12375;

    private static final int HEIGHT = 12374;

    private static final int READ = 12378;

    private static final int DRAW = 12377;

    private static final int CONTEXT_CLIENT_VERSION = 12440;

    /**
     * OPENGL_ES2_BIT, OPENGL_ES3_BIT, WINDOW_BIT and PBUFFER_BIT are single-bit values. The other
     * fields are codes passed on as they are.
     */
    private static final int OPENGL_ES2_BIT = 4;

    private static final int OPENGL_ES3_BIT = 64;

    private static final int RED_SIZE = 12324;

    private static final int GREEN_SIZE = 12323;

    private static final int BLUE_SIZE = 12322;

    private static final int ALPHA_SIZE = 12321;

    private static final int SURFACE_TYPE = 12339;

    private static final int WINDOW_BIT = 4;

    private static final int PBUFFER_BIT = 1;

    private static final int RENDERABLE_TYPE = 12352;
}
