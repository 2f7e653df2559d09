/*
 * Builds hit candidates around a point or rectangle and hands them out as items created by a
 * Projection. buildCandidates keeps the given rectangle and, when expand is set, adds a copy
 * scaled 1.5 times about its center at a tenth of the priority, then clips every candidate to the
 * image. transform maps each candidate through a Projection into a new HitTargets; pick returns
 * items in descending priority.
 */
package app.hittest;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import com.otaliastudios.cameraview.size.Size;

public class HitTargets {
    /**
     * Holds HitCandidate objects; pick sorts this list in place.
     */
    final List candidates;

    private HitTargets(List candidates) {
        this.candidates = candidates;
    }

    private static RectF centeredRect(PointF point, float width, float height) {
        return new RectF(point.x - (width / 2.0f), point.y - (height / 2.0f), point.x + (width / 2.0f), point.y + (height / 2.0f));
    }

    public static HitTargets buildCandidates(Size imageConfig, RectF initialRect, int priority, boolean expand) {
        List result = new ArrayList();
        PointF rectCenter = new PointF(initialRect.centerX(), initialRect.centerY());
        float width = initialRect.width();
        float height = initialRect.height();
        result.add(new HitCandidate(initialRect, priority));
        if (expand) {
            // For a 40x20 rectangle at priority 1000 this adds a 60x30 rectangle with the same
            // center and priority Math.round(100.0) = 100.
            result.add(new HitCandidate(centeredRect(rectCenter, 1.5f * width, 1.5f * height), Math.round(0.1f * priority)));
        }
        List clipped = new ArrayList();
        Iterator it = result.iterator();
        while (it.hasNext()) {
            clipped.add(((HitCandidate) it.next()).clipToViewport(imageConfig));
        }
        return new HitTargets(clipped);
    }

    public static HitTargets forPoint(Size imageConfig, PointF point) {
        return forPointWithRadius(imageConfig, point, 1000);
    }

    public static HitTargets forPointWithRadius(Size imageConfig, PointF point, int priority) {
        // The int argument becomes the priority, and the rectangle is 5% of the image in each
        // direction, for example 96x54 on a 1920x1080 image.
        return buildCandidates(imageConfig, centeredRect(point, imageConfig.getWidth() * 0.05f, imageConfig.getHeight() * 0.05f), priority, true);
    }

    public List pick(int num, Projection projection) {
        List picked = new ArrayList();
        // An item is created for every candidate before the result is cut to num; num above the
        // size returns all items, and a negative num makes subList throw.
        Collections.sort(candidates);
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            HitCandidate candidate = (HitCandidate) it.next();
            picked.add(projection.createItem(candidate.bounds, candidate.priority));
        }
        return picked.subList(0, Math.min(num, picked.size()));
    }

    public HitTargets transform(Projection projection) {
        List result = new ArrayList();
        Iterator it = candidates.iterator();
        while (it.hasNext()) {
            result.add(((HitCandidate) it.next()).transformBounds(projection));
        }
        return new HitTargets(result);
    }
}
