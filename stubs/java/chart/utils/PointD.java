// Stand-in for MPAndroidChart's MPPointD (not served here), under the name chart/axis/AxisRenderer
// gives it: a point in pixels.
package chart.utils;

public class PointD {
    public double x;
    public double y;

    public PointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
