// Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.ILineDataSet
// (MPAndroidChart is jitpack-only, not served here): a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();

    void setMode(LineDataSet.Mode mode);

    float getLineWidth();

    void setLineWidth(float widthDp);

    boolean isDrawCirclesEnabled();

    void setDrawCircles(boolean enabled);

    int getCircleColor();

    float getCircleRadius();

    boolean isDrawFilledEnabled();

    Drawable getFillDrawable();

    int getFillColor();

    boolean isDrawHighlightIndicatorsEnabled();
}
