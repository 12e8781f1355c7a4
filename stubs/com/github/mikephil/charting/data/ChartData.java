// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.ChartData (MPAndroidChart is
// jitpack-only, not served here): the data sets of one chart and their combined ranges.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    private float xMin, xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public ChartData() {
        this(new ArrayList<>());
    }

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /** Works the ranges out again after entries were changed or added. */
    public void notifyDataChanged() {
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        yMin[0] = yMin[1] = Float.MAX_VALUE;
        yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            include(set);
        }
    }

    private void include(T set) {
        if (set.getEntryCount() == 0) {
            return;
        }
        int side = set.getAxisDependency().ordinal();
        xMin = Math.min(xMin, set.getXMin());
        xMax = Math.max(xMax, set.getXMax());
        yMin[side] = Math.min(yMin[side], set.getYMin());
        yMax[side] = Math.max(yMax[side], set.getYMax());
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    /** Null when there is no set at that index. */
    public T getDataSetByIndex(int index) {
        return index < 0 || index >= mDataSets.size() ? null : mDataSets.get(index);
    }

    public void addDataSet(T set) {
        if (set != null) {
            mDataSets.add(set);
            include(set);
        }
    }

    @SuppressWarnings("unchecked")
    public void addEntry(Entry e, int dataSetIndex) {
        // An index with no data set drops the entry silently in this stub, where the library's
        // ChartData logs an error instead.
        T set = getDataSetByIndex(dataSetIndex);
        if (set != null && ((IDataSet<Entry>) set).addEntry(e)) {
            include(set);
        }
    }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) {
            count += set.getEntryCount();
        }
        return count;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public float getYMin() {
        return Math.min(yMin[0], yMin[1]);
    }

    public float getYMax() {
        return Math.max(yMax[0], yMax[1]);
    }

    /** The range of the sets on one axis; the other axis's range when it has none. */
    public float getYMin(YAxis.AxisDependency axis) {
        int side = axis.ordinal();
        return yMin[side] != Float.MAX_VALUE ? yMin[side] : yMin[1 - side];
    }

    public float getYMax(YAxis.AxisDependency axis) {
        int side = axis.ordinal();
        return yMax[side] != -Float.MAX_VALUE ? yMax[side] : yMax[1 - side];
    }

    public void setValueTextColor(int color) {
        for (T set : mDataSets) {
            set.setValueTextColor(color);
        }
    }

    public void setValueFormatter(IValueFormatter formatter) {
        for (T set : mDataSets) {
            set.setValueFormatter(formatter);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }
}
