/*
 * Builds a managed EGL window surface from an Android SurfaceTexture, asking the core to create
 * the window surface while the constructor runs. release() first frees the EGL surface through the
 * parent, then releases a held android.view.Surface when ownsSurface is set.
 */
package app.egl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import glcore.EglCore;

import kotlin.jvm.internal.Intrinsics;

public class SurfaceTextureEglSurface extends ManagedEglSurface {

  private Surface surface;
  private boolean ownsSurface;

  public SurfaceTextureEglSurface(
      EglCore eglCore,
      SurfaceTexture surfaceTexture
  ) {
    // The window surface is created through the core inside the super() call, before the null
    // checks below run.
    super(eglCore, eglCore.createWindowSurface(surfaceTexture));
    Intrinsics.checkNotNullParameter(eglCore, "eglCore");
    Intrinsics.checkNotNullParameter(surfaceTexture, "surfaceTexture");
  }

  @Override
  public void release() {
    // The EGL surface is released first, so the Surface backing it is freed only after EGL no
    // longer uses it.
    super.release();

    /*
     * Releases the surface only when this object owns it.
     */
    if (ownsSurface) {

      // The field is read once into a local so the null check and the release act on the same
      // reference.
      Surface surface = this.surface;
      if (surface != null) {
        surface.release();
      }
      this.surface = null;
    }
  }
}
