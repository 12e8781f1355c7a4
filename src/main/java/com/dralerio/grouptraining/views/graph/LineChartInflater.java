/*
 * Sets up an MPAndroidChart LineChart once and then redraws it with a single filled line each time
 * data is plotted. The constructor fixes the look of the chart: a hidden left axis, a labelled
 * right axis and bottom x axis, no legend and no touch. The gradient drawable is loaded once and
 * reused as the fill on every plot. Timestamps given through setTimeStamps are handed to
 * AnalyticsXAxisFormatter on the next plotGraph call, so they must be set before plotting for the
 * x labels to use them.
 */
package com.dralerio.grouptraining.views.graph;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChartInflater {

    private LineChart lineChart;
    /**
     * Loaded once in the constructor and reused as the fill for every data set that plotGraph
     * builds.
     */
    private Drawable graphGradient;
    /**
     * Default empty list, passed to the x axis formatter when setTimeStamps was never called.
     */
    private List<Long> timestampList = new ArrayList<>();

    public LineChartInflater(LineChart lineChart) {
        this.lineChart = lineChart;

        graphGradient = ContextCompat.getDrawable(this.lineChart.getContext(),R.drawable.graph_gradient);

        Description description = new Description();
        description.setText("");
        // Empty, fully transparent description, so no description text shows on the chart.
        description.setTextColor(Color.parseColor("#00000000"));

        YAxis leftAxis = this.lineChart.getAxisLeft();
        // The left axis is turned off, so the right axis is the only visible value axis.
        leftAxis.setEnabled(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0);

        YAxis rightAxis = this.lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(true);
        rightAxis.setAxisLineColor(Color.parseColor("#FFFFFF"));
        rightAxis.setDrawLabels(true);
        rightAxis.setTextColor(Color.parseColor("#FFFFFF"));
        rightAxis.setDrawTopYLabelEntry(true);
        // Forces exactly four evenly spaced labels between the axis minimum and maximum that
        // plotGraph sets.
        rightAxis.setLabelCount(4,true);

        XAxis xAxis = this.lineChart.getXAxis();
        xAxis.setEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularityEnabled(true);
        // With granularity 1 the x labels step by at least one unit, so no fractional positions
        // get labels.
        xAxis.setGranularity(1);
        xAxis.setAxisMinimum(0);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(5,false);
        xAxis.setAvoidFirstLastClipping(true);

        this.lineChart.setDrawGridBackground(false);
        this.lineChart.setDescription(description);
        // With touch off, the scale and zoom settings below have no effect for the user.
        this.lineChart.setTouchEnabled(false);
        this.lineChart.setDrawBorders(false);
        this.lineChart.setBorderColor(Color.parseColor("#00000000"));
        this.lineChart.setDoubleTapToZoomEnabled(false);
        this.lineChart.setPinchZoom(false);
        this.lineChart.setScaleXEnabled(true);
        this.lineChart.setScaleYEnabled(false);
        Legend legend = this.lineChart.getLegend();
        legend.setEnabled(false);

        // Leaves 20 px on the left and 40 px at the bottom, so the bottom x labels have room.
        this.lineChart.setViewPortOffsets(20, 0, 0, 40);

    }

    public void setTimeStamps(List<Long> timeStampList){
        // Keeps the caller's list reference and does not copy it; it is read again on the next
        // plotGraph call.
        this.timestampList = timeStampList;
    }

    public void plotGraph(List<Entry> entryList , int entryType) {
        // Clearing comes before the empty check, so an empty list leaves a blank chart rather than
        // the old line.
        this.lineChart.clear();

        if (entryList.size() == 0){
            return;
        }

        LineDataSet set1 = new LineDataSet(entryList,"Analytics");
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setDrawIcons(false);

        set1.setColor(Color.WHITE);
        set1.setLineWidth(0.5f);
        set1.setDrawCircles(true);
        set1.setCircleColor(Color.WHITE);
        set1.setCircleRadius(0.5f);
        set1.setDrawHighlightIndicators(true);
        set1.setHighLightColor(ContextCompat.getColor(lineChart.getContext(), R.color.orange));
        set1.setDrawFilled(true);
        set1.setFillDrawable(graphGradient);
        set1.setDrawValues(true);
        set1.setValueTextColor(Color.WHITE);
        set1.setValueTextSize(9f);
        // entryType selects how AnalyticsValueFormatter shows the value printed above each point.
        set1.setValueFormatter(new AnalyticsValueFormatter(entryType));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData lineData = new LineData(dataSets);

        this.lineChart.setData(lineData);
        // Scrolls the view so the last x value is visible.
        this.lineChart.moveViewToX(lineData.getXMax());

        XAxis xAxis = this.lineChart.getXAxis();

        // Adds one unit after the last point; entries at x 0 to 9 give an x axis from 0 to 10.
        xAxis.setAxisMaximum(lineData.getXMax() + 1);

        xAxis.setValueFormatter(new AnalyticsXAxisFormatter(timestampList,"dd/MM/yy"));

        YAxis rightAxis = this.lineChart.getAxisRight();
        rightAxis.setAxisMinimum(set1.getYMin()-3);
        // Pads the range by 3 on each side; y values 40 to 70 give an axis of 37 to 73, with
        // forced labels at 37, 49, 61 and 73.
        rightAxis.setAxisMaximum(set1.getYMax()+3);

        this.lineChart.invalidate();
    }
}
