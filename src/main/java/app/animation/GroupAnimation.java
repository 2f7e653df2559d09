package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.AnimationHost;

import state.PositionState;

/**
 * Contains a group of animations type shifting
 */
public class GroupAnimation extends AnimationBase {

    /**
     * Package-private so SequenceAnimation can set and read them in its own configure.
     */
    int startBound;
    int endBound;
    int centerX;
    int centerY;
    int offset;
    boolean reversed;
    private PositionState position;

    /**
     * Creates an instance of {@link GroupAnimation}
     *
     * @param listener {@link AnimationHost.UpdateListener}
     */
    public GroupAnimation(AnimationHost.UpdateListener listener) {
        super(listener);
        position = new PositionState();
    }

    /**
     * Tells whether the animation options have changed or not
     *
     * @param centerX  Start center coordinate
     * @param centerY  End center coordinate
     * @param offset   Offset to apply to the animation
     * @param reversed Indicates whether the animation runs reversed
     * @return True if options have changed otherwise false
     */
    boolean hasChanged(int centerX, int centerY, int offset, boolean reversed) {
        // Fields start at 0 and false, so a first configure(0, 0, 0, false) reports no change and
        // builds nothing.
        if (this.centerX != centerX) return true;
        if (this.centerY != centerY) return true;
        if (this.offset != offset) return true;
        return this.reversed != reversed;
    }

    /**
     * Applies the animation results to the appropriate state
     *
     * @param state         {@link PositionState}
     * @param valueAnimator {@link ValueAnimator}
     * @param isSecond      Indicates which animation is running
     */
    private void applyValue(PositionState state, ValueAnimator valueAnimator, boolean isSecond) {
        int value = (int) valueAnimator.getAnimatedValue();

        // Not reversed, the first segment drives start and the second drives end; reversed swaps
        // which edge each segment drives.
        if (!reversed) {
            if (!isSecond) {
                state.setStart(value);
            } else {
                state.setEnd(value);
            }
        } else {
            if (!isSecond) {
                state.setEnd(value);
            } else {
                state.setStart(value);
            }
        }

        if (listener != null) {
            listener.onValueUpdated(state);
        }
    }

    /**
     * Computes the bounds of the animation
     *
     * @param reversed Indicates whether the animation runs reversed
     * @return {@link Bounds}
     */
    Bounds computeBounds(boolean reversed) {
        int start;
        int startShifted;
        int end;
        int endShifted;

        // centerX 100, centerY 200, offset 10: not reversed gives 90→190 then 110→210; reversed
        // gives 110→210 then 90→190. With applyValue's swap, start always goes 90→190 and end
        // 110→210.
        if (reversed) {
            start = centerX + offset;
            startShifted = centerY + offset;

            end = centerX - offset;
            endShifted = centerY - offset;
        } else {
            start = centerX - offset;
            startShifted = centerY - offset;

            end = centerX + offset;
            endShifted = centerY + offset;
        }

        return new Bounds(start, startShifted, end, endShifted);
    }

    /**
     * Creates a {@link ValueAnimator} that updates the given state
     *
     * @param start    Start coordinate
     * @param end      End coordinate
     * @param duration Duration of the animation in milliseconds
     * @param isSecond Indicates which animator is running
     * @param state    {@link PositionState}
     * @return {@link ValueAnimator}
     */
    ValueAnimator createSegmentAnimator(final int start, final int end, long duration, final boolean isSecond, final PositionState state) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyValue(state, valueAnimator, isSecond);
            }
        });
        return valueAnimator;
    }

    /**
     * Creates an instance of {@link AnimatorSet}
     *
     * @return {@link AnimatorSet}
     */
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    @Override
    public GroupAnimation seek(float progress) {
        if (animator == null) return this;

        // Children play in sequence: each takes the smaller of the remaining time and its own
        // duration, and the rest carries to the next. Duration 400 and progress 0.75 give 300:
        // first child 200, second 100.
        long seekTime = (long) (progress * duration);
        for (Animator a : ((AnimatorSet) animator).getChildAnimations()) {
            // The cast holds because configure only adds ValueAnimators.
            ValueAnimator v = (ValueAnimator) a;

            long duration = v.getDuration();
            if (seekTime <= duration) {
                duration = seekTime;
            }
            v.setCurrentPlayTime(duration);
            seekTime -= duration;
        }

        return this;
    }

    /**
     * Configures the animation group
     *
     * @param centerX  Start center coordinate
     * @param centerY  End center coordinate
     * @param offset   Offset to apply to the group
     * @param reversed Indicates whether the animation runs reversed
     * @return {@link GroupAnimation}
     */
    public GroupAnimation configure(int centerX, int centerY, int offset, boolean reversed) {
        if (!hasChanged(centerX, centerY, offset, reversed)) {
            return this;
        }
        animator = createAnimator();

        this.centerX = centerX;
        this.centerY = centerY;
        this.offset = offset;
        this.reversed = reversed;

        startBound = centerX - offset;
        endBound = centerX + offset;

        // Position starts at the unshifted span before either segment runs.
        position.setStart(startBound);
        position.setEnd(endBound);

        Bounds bounds = computeBounds(reversed);

        // Integer division: a duration of 351 gives two 175 ms halves.
        ValueAnimator animatorOne = createSegmentAnimator(bounds.left, bounds.top, duration / 2, false, position);
        ValueAnimator animatorTwo = createSegmentAnimator(bounds.right, bounds.bottom, duration / 2, true, position);

        ((AnimatorSet) animator).playSequentially(animatorOne, animatorTwo);

        return this;
    }

   public GroupAnimation setDuration(long duration){
        super.updateDuration(duration);
        return this;
    }

    /**
     * Represents animation bounds
     */
    class Bounds {
        final int left;
        final int top;
        final int right;
        final int bottom;

        Bounds(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
}
