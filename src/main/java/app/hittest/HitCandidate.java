/*
 * Pairs a rectangle with an integer priority and derives new candidates from it, either clipped to
 * another rectangle or to the image size, or mapped through a Projection. Each derived candidate
 * gets a new RectF and keeps the priority, leaving this candidate's bounds untouched. compareTo
 * orders by descending priority, so sorting puts the highest priority first.
 */
package app.hittest;

import android.graphics.PointF;
import android.graphics.RectF;

import com.otaliastudios.cameraview.size.Size;

class HitCandidate implements Comparable {
    final RectF bounds;
    final int priority;

    HitCandidate(RectF bounds, int priority) {
        this.bounds = bounds;
        this.priority = priority;
    }

    private void expandBounds(RectF expanding, PointF testPoint) {
        expanding.left = Math.min(expanding.left, testPoint.x);
        expanding.top = Math.min(expanding.top, testPoint.y);
        expanding.right = Math.max(expanding.right, testPoint.x);
        expanding.bottom = Math.max(expanding.bottom, testPoint.y);
    }

    HitCandidate clipTo(RectF clip) {
        RectF clipped = new RectF();
        // This is an edge-wise intersection with no overlap check: clipping (10,10,50,50) to
        // (0,0,30,40) gives (10,10,30,40), while disjoint rectangles give left greater than right
        // or top greater than bottom.
        clipped.set(Math.max(clip.left, bounds.left), Math.max(clip.top, bounds.top), Math.min(clip.right, bounds.right), Math.min(clip.bottom, bounds.bottom));
        return new HitCandidate(clipped, priority);
    }

    public int compareTo(Object o) {
        return compareByPriority((HitCandidate) o);
    }

    HitCandidate clipToViewport(Size imageConfig) {
        return clipTo(new RectF(0.0f, 0.0f, imageConfig.getWidth(), imageConfig.getHeight()));
    }

    public int compareByPriority(HitCandidate hitCandidate) {
        // Negating the natural comparison reverses the order: for priorities 1000 and 100 the
        // comparison is positive, the negation makes it negative, so 1000 sorts ahead.
        return -Integer.valueOf(this.priority).compareTo(Integer.valueOf(hitCandidate.priority));
    }

    // Bounding box of the four projected corners.
    HitCandidate transformBounds(Projection projection) {
        // Min edges start at the largest float and max edges at its negative, so the first corner
        // passed to expandBounds replaces all four.
        RectF transformed = new RectF(Float.MAX_VALUE, Float.MAX_VALUE, -3.4028235E38f, -3.4028235E38f);
        PointF testPoint = new PointF();
        testPoint.set(bounds.left, bounds.top);
        PointF dest = projection.mapPoint(testPoint);
        expandBounds(transformed, dest);
        dest.set(bounds.right, bounds.top);
        dest = projection.mapPoint(dest);
        expandBounds(transformed, dest);
        dest.set(bounds.right, bounds.bottom);
        dest = projection.mapPoint(dest);
        expandBounds(transformed, dest);
        dest.set(bounds.left, bounds.bottom);
        expandBounds(transformed, projection.mapPoint(dest));
        return new HitCandidate(transformed, priority);
    }
}
