/*
 * Intermediate abstract layer between the readback surface and concrete window surfaces; it only
 * forwards the core and surface to its parent.
 */
package app.egl;

import app.gl.EglSurface;

import glcore.EglCore;

import kotlin.jvm.internal.Intrinsics;

public abstract class ManagedEglSurface extends ReadbackEglSurface {

  public ManagedEglSurface(
      EglCore eglCore,
      EglSurface eglSurface
  ) {
    super(eglCore, eglSurface);
    // These checks run after super(), so the parent constructor has already checked and stored
    // both values.
    Intrinsics.checkNotNullParameter(eglCore, "eglCore");
    Intrinsics.checkNotNullParameter(eglSurface, "eglSurface");
  }
}
