// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarDataSet (MPAndroidChart is
// jitpack-only, not served here): bar entries; a stacked entry spans from minus its negative sum to
// its positive sum, and its parts take the set's colours in order.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        float min = e.isStacked() ? -e.getNegativeSum() : e.getY();
        float max = e.isStacked() ? e.getPositiveSum() : e.getY();
        mYMin = Math.min(mYMin, min);
        mYMax = Math.max(mYMax, max);
    }
}
