/*
 * Draws one indicator per item onto an Android Canvas. draw walks positions from 0 to count minus
 * 1, asks Coordinates for each position's x and y, and hands them to drawIndicator. drawIndicator
 * decides whether the position is selected and moves the shared Drawer to that point. It then
 * draws either the active animation frame, chosen in drawAnimation by the attributes' animation
 * type, or the plain base indicator. The Drawer is built once from the same Attributes object this
 * class reads.
 */
package indicator.draw;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.animation.AnimationType;
import app.animation.value.AnimationValue;
import app.draw.Drawer;
import app.ui.state.Attributes;
import app.utils.Coordinates;

public class IndicatorDrawer {

    private Attributes attributes;
    private Drawer drawer;
    /**
     * Last frame passed to setActiveAnimation; while it is null, selected positions are drawn with
     * the base look.
     */
    private AnimationValue activeAnimation;
    public interface Listener { }

    public IndicatorDrawer(Attributes attributes) {
        this.attributes = attributes;
        this.drawer = new Drawer(attributes);
    }

    private void onTouchUp(float x, float y) { }

    public void setListener(Listener listener) {
    }

    public void setActiveAnimation(AnimationValue activeAnimation) {
        this.activeAnimation = activeAnimation;
    }

    public void draw(final Canvas canvas) {
        final int count = attributes.getCount();

        // With a count of zero or less, nothing is drawn.
        for (int i = 0; i < count; i++) {
            final int x = Coordinates.getCoordinateX(attributes, i);
            final int y = Coordinates.getCoordinateY(attributes, i);

            drawIndicator(canvas, i, x, y);
        }
    }

    public void onTouchEvent(MotionEvent event) {
        if (event == null) {
            return;
        }

        // Only ACTION_UP is passed on, with the touch coordinates; every other action is ignored.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            onTouchUp(event.getX(), event.getY());
        }
    }
    private void drawIndicator(Canvas canvas, int position, int x, int y) {
        final boolean isRtl = attributes.isRtl();
        final int selectedPosition = attributes.getStartPosition();
        final int selectingPosition = attributes.getEndPosition();
        final int lastRtlPosition = attributes.getRtlEndPosition();

        // In left-to-right layout a position counts as selected when it equals the start position
        // or the RTL end position; in right-to-left, when it equals the start or end position. For
        // example, in RTL with start 2 and end 3, positions 2 and 3 are both selected.
        final boolean selected = (!isRtl && (position == selectedPosition || position == lastRtlPosition))
        | (isRtl && (position == selectedPosition || position == selectingPosition));

        // The Drawer must be moved to this position's coordinates before either draw call, since
        // both draw wherever it was last updated.
        drawer.update(position, x, y);

        if (activeAnimation != null && selected) {
            drawAnimation(canvas);

        } else {
            drawer.drawBase(canvas, selected);
        }
    }



    private void drawAnimation (Canvas canvas) {
        final AnimationType animationType = attributes.getAnimationType();

        switch (animationType) {
            case WORM: drawer.drawWorm(canvas, activeAnimation);
            break;
            case SWAP: drawer.drawSwap(canvas, activeAnimation);
            break;
            case FILL: drawer.drawFill(canvas, activeAnimation);
            break;
            case COLOR: drawer.drawColor(canvas, activeAnimation);
            break;
            case SCALE: drawer.drawScale(canvas, activeAnimation);
            break;
            case SLIDE: drawer.drawSlide(canvas, activeAnimation);
            break;
            case SCALE_DOWN: drawer.drawScaleDown(canvas, activeAnimation);
            break;
            case THIN_WORM: drawer.drawThinWorm(canvas, activeAnimation);
            break;
            case DROP: drawer.drawDrop(canvas, activeAnimation);
            break;
            // NONE draws the base indicator in its selected look instead of an animation frame.
            case NONE:
                drawer.drawBase(canvas, true);
                break;

            default: break;
        }
    }
}
