// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarEntry (MPAndroidChart is
// jitpack-only, not served here): one bar, either a single value or a stack of values (y is their sum).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float y) {
        super(x, y);
        yVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        yVals = vals;
    }

    /** The stack's values bottom to top, or null for a single-value bar. */
    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    /** Sum of the stack's negative values, as a positive number. */
    public float getNegativeSum() {
        float sum = 0f;
        if (yVals != null) {
            for (float v : yVals) {
                if (v < 0) {
                    sum -= v;
                }
            }
        }
        return sum;
    }

    public float getPositiveSum() {
        float sum = 0f;
        if (yVals != null) {
            for (float v : yVals) {
                if (v > 0) {
                    sum += v;
                }
            }
        }
        return sum;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
