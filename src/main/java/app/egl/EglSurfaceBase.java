/*
 * Wraps one EGL surface handle together with the EglCore that created it, and routes size queries,
 * current-context checks, make-current calls and release through that core. Width and height come
 * either from a cached value or, when the cache is negative, from a live EGL query on every call.
 * release() hands the handle back to the core, swaps in an empty-surface placeholder and resets
 * both caches. Subclasses add readback and ownership of the underlying window.
 */
package app.egl;

import app.gl.EglConstants;
import app.gl.EglSurface;

import glcore.EglCore;

import kotlin.jvm.internal.Intrinsics;

public abstract class EglSurfaceBase {

  /**
   * Core that owns the EGL display and context; every operation on the surface is delegated to it.
   */
  private EglCore eglCore;
  /**
   * Handle passed to every core call; after release() it holds the empty-surface placeholder
   * instead of the released handle.
   */
  private EglSurface eglSurface;

  /**
   * Cached surface sizes; a negative value means the size is queried from EGL.
   */
  private int cachedHeight;
  private int cachedWidth;

  public EglSurfaceBase(
      EglCore eglCore,
      EglSurface eglSurface
  ) {

    // Kotlin Intrinsics checks reject a null core or surface before either is stored.
    Intrinsics.checkNotNullParameter(eglCore, "eglCore");
    Intrinsics.checkNotNullParameter(eglSurface, "eglSurface");

    this.eglCore = eglCore;
    this.eglSurface = eglSurface;

    // Starting at -1 makes getWidth and getHeight ask EGL until a non-negative size is cached.
    this.cachedWidth = -1;
    this.cachedHeight = -1;
  }

  /**
   * With the cache at -1 each call issues an EGL query, for example returning 720 for a 1280x720
   * window surface.
   */
  public final int getHeight() {
    return cachedHeight < 0
        ? eglCore.querySurface(eglSurface, EglConstants.getHeight())
        : cachedHeight;
  }

  public final int getWidth() {
    return cachedWidth < 0
        ? eglCore.querySurface(eglSurface, EglConstants.getWidth())
        : cachedWidth;
  }

  public final boolean isCurrent() {
    return eglCore.isCurrent(eglSurface);
  }

  public final void makeCurrent() {
    eglCore.makeCurrent(eglSurface);
  }

  public void release() {

    // The core must release the handle before the field is overwritten, or the surface would be
    // lost without being freed.
    eglCore.releaseSurface(eglSurface);

    eglSurface = EglConstants.getEmptySurface();

    // Reset so a surface later reused through this object is queried afresh rather than reporting
    // stale sizes.
    cachedHeight = -1;
    cachedWidth = -1;
  }
}
