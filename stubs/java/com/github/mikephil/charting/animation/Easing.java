// Stand-in for MPAndroidChart's Easing (com.github.PhilJay:MPAndroidChart 3.0.x, not served here):
// the easing curve that Chart.animateY plays its values in with.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad;

        /** Eased progress for linear progress t in [0, 1]. */
        public float getInterpolation(float t) {
            return t < 0.5f ? 2f * t * t : 1f - (-2f * t + 2f) * (-2f * t + 2f) / 2f;
        }
    }
}
