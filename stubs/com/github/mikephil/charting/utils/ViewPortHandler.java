// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (MPAndroidChart is
// jitpack-only, not served here): the chart's size and the rectangle, inside its offsets, where data
// is drawn.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();
    private float chartWidth;
    private float chartHeight;

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        contentRect.set(offsetLeft, offsetTop, chartWidth - offsetRight, chartHeight - offsetBottom);
    }

    public void setChartDimens(float width, float height) {
        chartWidth = width;
        chartHeight = height;
    }

    public RectF getContentRect() {
        return contentRect;
    }

    public float getChartWidth() {
        return chartWidth;
    }

    public float getChartHeight() {
        return chartHeight;
    }
}
