/*
 * Adds pixel readback to the EGL surface wrapper: writeBitmap checks that this surface is current,
 * reads the whole surface into a direct buffer with glReadPixels, copies it into an ARGB_8888
 * Bitmap and compresses that into a stream. compressToBytes wraps writeBitmap with an in-memory
 * stream and returns the encoded bytes. A companion block keeps a static tag string and an empty
 * Companion instance.
 */
package app.egl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import app.gl.EglSurface;

import glcore.EglCore;
import glcore.GlChecks;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

abstract public class ReadbackEglSurface extends EglSurfaceBase {

  public ReadbackEglSurface(
      EglCore eglCore,
      EglSurface eglSurface
  ) {
    super(eglCore, eglSurface);
    Intrinsics.checkNotNullParameter(eglCore, "eglCore");
    Intrinsics.checkNotNullParameter(eglSurface, "eglSurface");
  }

  /**
   * Reads pixels of the currently bound rasterization surface and returns them as an image.
   */
  public final byte[] compressToBytes(Bitmap.CompressFormat format) {
    
    Intrinsics.checkNotNullParameter(format, "format");

    // The try-with-resources closes the in-memory stream; an IOException from that close is
    // rethrown unchecked, so callers never handle checked exceptions.
    try (ByteArrayOutputStream stream = new ByteArrayOutputStream()) {

      writeBitmap(stream, format);

      byte[] bytes = stream.toByteArray();
      Intrinsics.checkNotNullExpressionValue(bytes, "it.toByteArray()");
      return bytes;
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public final void writeBitmap(OutputStream stream, Bitmap.CompressFormat format) {
    Intrinsics.checkNotNullParameter(stream, "stream");
    Intrinsics.checkNotNullParameter(format, "format");

    // glReadPixels reads from whatever surface is current, so reading while another surface is
    // bound would capture the wrong pixels.
    if (!isCurrent()) {
      throw new RuntimeException("Expected EGL context/surface is not current");
    }

    int width = getWidth();
    int height = getHeight();

    // Four bytes per pixel for RGBA; a 1280x720 surface needs 1280*720*4 = 3,686,400 bytes,
    // allocated directly so GL can write into it.
    ByteBuffer buffer = ByteBuffer.allocateDirect(width * height * 4);
    buffer.order(ByteOrder.LITTLE_ENDIAN);

    GLES20.glReadPixels(
            0,
            0,
            width,
            height,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            buffer
    );

    GlChecks.checkGlError("glReadPixels");
    // copyPixelsFromBuffer reads from the buffer's current position, so it is reset to zero before
    // the copy.
    buffer.rewind();

    // ARGB_8888 keeps four bytes per pixel in R, G, B, A memory order, matching the
    // GL_RGBA/GL_UNSIGNED_BYTE layout just read.
    Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bmp.copyPixelsFromBuffer(buffer);
    // Quality 90 applies to lossy formats such as JPEG; PNG ignores it. The bitmap is recycled
    // right after, since only the encoded bytes in the stream are kept.
    bmp.compress(format, 90, stream);
    bmp.recycle();
  }

  // region Companion

  private static final String tag;

  static {
    // The tag is the simple class name of EglSurface, not of this class.
    String simpleName = EglSurface.class.getSimpleName();
    Intrinsics.checkNotNullExpressionValue(simpleName, "EglSurface::class.java.simpleName");
    tag = simpleName;
  }

  public static final class Companion {

    /**
     * Public constructor taking a Kotlin marker argument; it only delegates to the private
     * no-argument constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    private Companion() {
    }
  }

  public static final Companion companion = new Companion(null);
  // endregion Companion
}
