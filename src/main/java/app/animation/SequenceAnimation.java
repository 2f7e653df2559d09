/*
 * Layers a size pulse on top of the group shift. configure builds one AnimatorSet of four int
 * animators played together: two move start and end, and two shrink the size and then restore it.
 * Each child writes into one shared ProgressState and passes it to the listener, so every update
 * carries the current start, end and size. seek drives the children by hand through their start
 * delays.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.AnimationHost;

import java.util.List;

import state.ProgressState;

/**
 * Animation that shifts and resizes at the same time
 */
public class SequenceAnimation extends GroupAnimation {

    /**
     * Shared by the shift segments and the size animators; configure resets it to the bounds, with
     * a size of twice the offset.
     */
    private ProgressState progress;

    /**
     * Creates an instance of {@link SequenceAnimation}
     *
     * @param listener {@link AnimationHost.UpdateListener}
     */
    public SequenceAnimation(AnimationHost.UpdateListener listener) {
        super(listener);
        progress = new ProgressState();
    }

    /**
     * Creates an animator for the size value
     *
     * @param start    Start size
     * @param end      End size
     * @param duration Duration of the animation in milliseconds
     * @return {@link ValueAnimator}
     */
    private ValueAnimator createValueAnimator(int start, int end, long duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                applyUpdate(valueAnimator);
            }
        });
        return valueAnimator;
    }

    /**
     * Writes only the size; start and end keep the values the shift segments last set.
     */
    private void applyUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        progress.setSize(value);
        if (listener != null) {
            listener.onValueUpdated(progress);
        }
    }

    @Override
    public GroupAnimation configure(int centerX, int centerY, int offset, boolean reversed) {
        // Keeps the existing set when all four options match the stored ones.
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

        progress.setStart(startBound);
        progress.setEnd(endBound);
        progress.setSize(offset * 2);

        Bounds bounds = computeBounds(reversed);
        long duration = this.duration;

        // With duration 1000, centerX 100, centerY 200 and offset 10: start goes 90 to 190 over
        // 0–800 ms, end goes 110 to 210 over 200–1000 ms, and size goes 20 to 10 over 0–500 ms,
        // then back to 20 over 500–1000 ms.
        ValueAnimator shift1 = createSegmentAnimator(bounds.left, bounds.top, (long) (duration * 0.8), false, progress);
        ValueAnimator shift2 = createSegmentAnimator(bounds.right, bounds.bottom, (long) (duration * 0.8), true, progress);
        shift2.setStartDelay((long) (duration * 0.2));

        ValueAnimator scaleDown = createValueAnimator(offset * 2, offset, (long) (duration * 0.5));
        ValueAnimator scaleUp = createValueAnimator(offset, offset * 2, (long) (duration * 0.5));
        scaleUp.setStartDelay((long) (duration * 0.5));

        ((AnimatorSet) animator).playTogether(shift1, shift2, scaleDown, scaleUp);

        return this;
    }

    @Override
    public SequenceAnimation setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * The progress parameter here is a fraction of the duration and hides the ProgressState field.
     */
    @Override
    public SequenceAnimation seek(float progress) {
        if (animator == null) return this;

        long seekTime = (long) (progress * duration);

        List<Animator> animators = ((AnimatorSet) animator).getChildAnimations();
        int size = animators.size();

        for (int i = 0; i < size; i++) {
            ValueAnimator v = (ValueAnimator) ((AnimatorSet) animator).getChildAnimations().get(i);
            // Local time is the seek time minus the child's delay, clamped to that child's length;
            // progress 0.3 of 1000 gives 100 ms for the second shift.
            long playTime = seekTime - v.getStartDelay();

            if (playTime > v.getDuration()) {
                playTime = v.getDuration();
            } else if (playTime < 0) {
                playTime = 0;
            }

            // The last child is left alone before its delay, so it does not write its start value
            // over the size the earlier child just set.
            if (i == size - 1 && playTime <= 0) continue;
            if (v.getValues() != null && v.getValues().length > 0) {
                v.setCurrentPlayTime(playTime);
            }
        }

        return this;
    }
}
