/*
 * Static helpers for drawables and outlines, with no state kept between calls. fitLayer centers
 * one drawable over another and scales it down to fit. applyTint passes through tintInternal to
 * wrap and mutate a drawable. createTintFilter builds a color filter from a drawable's current
 * state. The methods branch on Build.VERSION.SDK_INT where the platform call they need is missing
 * or stricter on older releases.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.Arrays;

/** Utility methods for creating and manipulating {@link Drawable}s. */
public abstract class DrawableUtils {

  /** Creates a layer drawable, resizing layer to fit bottom drawable if needed. */
  @Nullable
  public static Drawable fitLayer(@Nullable Drawable bottom, @Nullable Drawable layer) {
    // A null on either side returns the other one unchanged, so a LayerDrawable is built only when
    // both exist. Two nulls give null.
    if (bottom == null) return layer;
    if (layer == null) return bottom;
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] {bottom, layer});

    int layerWidth;
    int layerHeight;
    // A layer with no intrinsic size (-1 in either dimension) is stretched to the bottom's full
    // intrinsic size.
    if (layer.getIntrinsicWidth() == -1 || layer.getIntrinsicHeight() == -1) {
      layerWidth = bottom.getIntrinsicWidth();
      layerHeight = bottom.getIntrinsicHeight();
    } else if (layer.getIntrinsicWidth() > bottom.getIntrinsicWidth()
        || layer.getIntrinsicHeight() > bottom.getIntrinsicHeight()) {
      // A layer larger than the bottom in either dimension is scaled to fit inside it, keeping its
      // aspect ratio. Example: bottom 100x50 and layer 200x200 give ratios 1.0 and 2.0, so height
      // 50 and width 50. Bottom 100x100 and layer 300x100 give width 100 and height 100/3,
      // truncated to 33.
      float imageRatio = (float) layer.getIntrinsicWidth() / layer.getIntrinsicHeight();
      float bottomRatio = (float) bottom.getIntrinsicWidth() / bottom.getIntrinsicHeight();
      if (imageRatio >= bottomRatio) {
        layerWidth = bottom.getIntrinsicWidth();
        layerHeight = (int) (layerWidth / imageRatio);
      } else {
        layerHeight = bottom.getIntrinsicHeight();
        layerWidth = (int) (layerHeight * imageRatio);
      }
    } else {
      // A layer that already fits keeps its own size and is only centered.
      layerWidth = layer.getIntrinsicWidth();
      layerHeight = layer.getIntrinsicHeight();
    }

    // setLayerSize and setLayerGravity exist only from API 23, so older releases center the layer
    // with equal insets instead. Example: bottom 100x50 and layer 50x50 give insets of 25 left and
    // right and 0 top and bottom.
    if (Build.VERSION.SDK_INT >= 23) {
      layerDrawable.setLayerSize(1, layerWidth, layerHeight);
      layerDrawable.setLayerGravity(1, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    } else {
      int offsetX = (bottom.getIntrinsicWidth() - layerWidth) / 2;
      int offsetY = (bottom.getIntrinsicHeight() - layerHeight) / 2;
      layerDrawable.setLayerInset(1, offsetX, offsetY, offsetX, offsetY);
    }
    return layerDrawable;
  }

  /** Applies a tint to the specified drawable. */
  @Nullable
  public static Drawable applyTint(
      @Nullable Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode mode) {
    return tintInternal(drawable, tint, mode, Build.VERSION.SDK_INT < 23);
  }

  @Nullable
  private static Drawable tintInternal(
      @Nullable Drawable drawable,
      @Nullable ColorStateList tint,
      @Nullable PorterDuff.Mode mode,
      boolean needsMutating) {
    if (drawable == null) {
      return null;
    }
    if (tint != null) {
      // With a tint, the drawable is wrapped and mutated so that tint-mode changes don't spread to
      // other drawables sharing its state. The result may be a new wrapper, so callers must use
      // the returned object.
      drawable = DrawableCompat.wrap(drawable).mutate();
      if (mode != null) {
        DrawableCompat.setTintMode(drawable, mode);
      }
    } else if (needsMutating) {
      // Without a tint, mutation happens only when needsMutating is set, which applyTint does
      // below API 23.
      drawable.mutate();
    }
    return drawable;
  }

  /** Returns a state set that forces view state checked to {@code state[]}. */
  @NonNull
  public static int[] withCheckedState(@NonNull int[] state) {
    // The scan stops at the first entry that is either state_checked or 0. For state_checked it
    // returns the array itself; for 0 it returns a copy with state_checked in that slot. With
    // neither, a copy one element longer gets state_checked at the end. Example: {A, 0} gives {A,
    // checked}, {A} gives {A, checked}, and an empty array gives {checked}.
    for (int i = 0; i < state.length; i++) {
      int current = state[i];
      if (current == android.R.attr.state_checked) {
        return state;
      } else if (current == 0) {
        int[] defaultCheckedState = state.clone();
        defaultCheckedState[i] = android.R.attr.state_checked;
        return defaultCheckedState;
      }
    }
    int[] nonDefaultCheckedState = Arrays.copyOf(state, state.length + 1);
    nonDefaultCheckedState[state.length] = android.R.attr.state_checked;
    return nonDefaultCheckedState;
  }

  /** Sets the outline to the given path but protects against error from non-convex paths. */
  public static void setOutlinePath(@NonNull Outline outline, @NonNull Path path) {
    // From API 30, setPath takes any path shape, so no convexity handling is needed there.
    if (Build.VERSION.SDK_INT >= 30) {
      outline.setPath(path);
    } else if (Build.VERSION.SDK_INT >= 29) {
      try {
        outline.setConvexPath(path);
      } catch (IllegalArgumentException e) {
        // Non-convex paths are rejected here; the outline is left unchanged.
      }
    } else {
      // Only convex paths are passed to setConvexPath on older versions.
      if (path.isConvex()) {
        outline.setConvexPath(path);
      }
    }
  }

  /** Creates the tint filter for a drawable based on a tint and tint mode. */
  @Nullable
  public static PorterDuffColorFilter createTintFilter(
      @Nullable Drawable drawable, @Nullable ColorStateList tint, @Nullable PorterDuff.Mode tintMode) {
    // Returns null unless both tint and mode are given. In that case drawable must be non-null,
    // because its current state picks the color, falling back to transparent when the list has no
    // match.
    if (tint == null || tintMode == null) {
      return null;
    }
    int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
    return new PorterDuffColorFilter(color, tintMode);
  }
}
