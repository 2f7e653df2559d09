package app.animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.AnimationHost;

import state.CoordinateState;

/**
 * Animation of type coordinate
 */
public class CoordinateAnimation extends AnimationBase {

    private int startCoordinate;
    private int endCoordinate;
    private CoordinateState state;

    /**
     * Creates an instance of {@link CoordinateAnimation}
     *
     * @param listener {@link AnimationHost.UpdateListener}
     */
    public CoordinateAnimation(AnimationHost.UpdateListener listener) {
        super(listener);
        // -1 means no coordinates applied yet, so the first setCoordinates call with any pair
        // other than (-1, -1) builds the holders.
        startCoordinate = -1;
        endCoordinate = -1;
        state = new CoordinateState();
    }

    /**
     * Creates a {@link PropertyValuesHolder} needed by the animator
     *
     * @param propertyName Animated property name
     * @param start        Start coordinate
     * @param end          End coordinate
     * @return Property under changes, used by {@link ValueAnimator#setValues(PropertyValuesHolder...)}
     */
    private PropertyValuesHolder createHolder(String propertyName, int start, int end) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(propertyName, start, end);
        holder.setEvaluator(new IntEvaluator());
        return holder;
    }

    /**
     * Tells whether the animation coordinate has changed
     *
     * @param start Start coordinate
     * @param end   End coordinate
     * @return True if coordinate has changed, otherwise false
     */
    private boolean hasChanged(int start, int end) {
        if (startCoordinate != start) return true;
        return endCoordinate != end;
    }

    /**
     * Applies the property animated to {@link CoordinateState}
     *
     * @param valueAnimator {@link ValueAnimator}
     */
    private void applyUpdate(ValueAnimator valueAnimator) {
        // Names must match the holders built in setCoordinates; an unknown name yields null and
        // the int cast then throws.
        int coordinate = (int) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE");
        int reverse = (int) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE");

        state.setCoordinate(coordinate);
        state.setCoordinateReverse(reverse);

        if (listener != null) {
            listener.onValueUpdated(state);
        }
    }

    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyUpdate(valueAnimator);
            }
        });

        return valueAnimator;
    }

    @Override
    public CoordinateAnimation seek(float progress) {
        if (animator != null) {
            // Progress 0.5 with a duration of 350 gives a play time of 175 ms.
            long seekTime = (long) (progress * duration);
            // An animator without values has nothing to seek; this holds until setCoordinates has
            // run once.
            if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) animator).getValues().length > 0) {
                ((ValueAnimator) animator).setCurrentPlayTime(seekTime);
            }
        }
        return this;
    }

    /**
     * Sets the coordinate to animate
     *
     * @param start Start coordinate
     * @param end   End coordinate
     * @return {@link CoordinateAnimation}
     */
    public CoordinateAnimation setCoordinates(int start, int end) {
        // Without an animator the pair is not recorded, so repeating the same call later still
        // applies it.
        if (animator == null) return this;
        // An unchanged pair keeps the current holders instead of building new ones.
        if (!hasChanged(start, end)) return this;

        this.startCoordinate = start;
        this.endCoordinate = end;

        PropertyValuesHolder holderOne = createHolder("ANIMATION_COORDINATE", start, end);
        // The reverse holder runs end to start, so it mirrors the forward value across the same
        // range.
        PropertyValuesHolder holderTwo = createHolder("ANIMATION_COORDINATE_REVERSE", end, start);

        ((ValueAnimator) animator).setValues(holderOne, holderTwo);

        return this;
    }
}
