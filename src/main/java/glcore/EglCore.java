/*
 * Wraps one EGL display, context and config and runs the EGL14 calls that tie window surfaces to
 * them: a surface is created from a SurfaceTexture, made current, checked or queried, then
 * destroyed. Creating a surface and making it current throw a RuntimeException on failure, so
 * callers never get an unusable surface back.
 */
package glcore;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLSurface;

import app.gl.EglConstants;
import app.gl.EglContext;
import app.gl.EglDisplay;
import app.gl.EglSurface;

/**
 * The EGL display, context and config that the surfaces of app.egl are made, made current and
 * queried on.
 */
public class EglCore {
    private final EglDisplay display;
    private final EglContext context;
    private final EGLConfig config;

    public EglCore(EglDisplay display, EglContext context, EGLConfig config) {
        this.display = display;
        this.context = context;
        this.config = config;
    }

    public EglSurface createWindowSurface(SurfaceTexture surfaceTexture) {
        int[] attributes = {EglConstants.getNone()};
        EGLSurface surface = EGL14.eglCreateWindowSurface(display.getDisplay(), config, surfaceTexture, attributes, 0);
        // Both a null result and EGL_NO_SURFACE count as failure.
        if (surface == null || surface.equals(EGL14.EGL_NO_SURFACE)) {
            throw new RuntimeException("eglCreateWindowSurface failed");
        }
        return new EglSurface(surface);
    }

    public void makeCurrent(EglSurface surface) {
        // The one surface serves as both the draw and the read target.
        if (!EGL14.eglMakeCurrent(display.getDisplay(), surface.getSurface(), surface.getSurface(), context.getContext())) {
            throw new RuntimeException("eglMakeCurrent failed");
        }
    }

    /**
     * True when this context is current and the surface is the one drawn to.
     */
    public boolean isCurrent(EglSurface surface) {
        // Looks at the calling thread's current context and draw surface only; the read surface is
        // not compared.
        return context.equals(new EglContext(EGL14.eglGetCurrentContext()))
                && surface.equals(new EglSurface(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW)));
    }

    public int querySurface(EglSurface surface, int what) {
        int[] value = new int[1];
        // Reads one int attribute, such as EGL_WIDTH, into the one-element array.
        EGL14.eglQuerySurface(display.getDisplay(), surface.getSurface(), what, value, 0);
        return value[0];
    }

    /**
     * Only the surface is destroyed; the display and context held here stay in place for further
     * surfaces.
     */
    public void releaseSurface(EglSurface surface) {
        EGL14.eglDestroySurface(display.getDisplay(), surface.getSurface());
    }
}
