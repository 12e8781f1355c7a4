/*
 * Styles a bar chart once at construction so it shows only bars and their labels, with touch and
 * zoom off. The constructor also resolves five zone colours from the chart's context. Each
 * plotChart call then replaces the chart's data with five single-entry data sets at x 1 to 5,
 * coloured in order and labelled through one shared percentage formatter.
 */
package com.dralerio.grouptraining.views.graph;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.grid.result_barchart.BarChartVO;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;

public class BarChartInflater {
    private BarChart barChart;
    /**
     * These hold resolved colour ints, not resource ids, and z1Color to z5Color go to bars 1 to 5
     * in that order.
     */
    private int axisColor, highLightColor, z1Color, z2Color, z3Color, z4Color, z5Color;

    public BarChartInflater(BarChart barChart) {
        this.barChart = barChart;

        Context context = barChart.getContext();

        axisColor = ContextCompat.getColor(context, R.color.colorWhite);
        highLightColor = ContextCompat.getColor(context, R.color.graph_highlight);

        z1Color = ContextCompat.getColor(context, R.color.blue);
        z2Color = ContextCompat.getColor(context, R.color.green);
        z3Color = ContextCompat.getColor(context, R.color.yellow);
        z4Color = ContextCompat.getColor(context, R.color.orange);
        z5Color = ContextCompat.getColor(context, R.color.red);


        // The left axis stays on but draws nothing, and its minimum of 0 anchors the bars at zero.
        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawGridLines(false);
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawLabels(false);
        yAxis.setAxisMinimum(0);
        yAxis.setEnabled(true);

        // Only the left axis scales the bars.
        YAxis yAxisr = barChart.getAxisRight();
        yAxisr.setEnabled(false);

        // The x axis draws no labels, axis line or grid, so the bars carry no captions.
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawLabels(false);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setEnabled(true);

        // An empty, transparent description hides the library's default chart caption.
        Description desc = new Description();
        desc.setText("");
        desc.setTextColor(Color.TRANSPARENT);
        barChart.setDescription(desc);
        barChart.setDrawGridBackground(false);
        // With touch off the chart is display-only, and the zoom and scale flags below are off as
        // well.
        barChart.setTouchEnabled(false);
        barChart.setDrawBorders(false);
        barChart.setBorderColor(Color.parseColor("#00000000"));

        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setScaleXEnabled(false);
        barChart.setScaleYEnabled(false);

        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
    }

    /**
     * Each zone gets its own data set so it can take its own colour, and the single formatter
     * divides every bar by the same total.
     */
    public void plotChart(BarChartVO data) {
        int total = data.getTotal();
        // With a total of 200 and zone 3 at 50, bar 3 reads "25.0%".
        BarChartLabelFormatter labelFormatter = new BarChartLabelFormatter(total);
        ArrayList <BarEntry > yValues1 = new ArrayList < > ();
        yValues1.add(new BarEntry(1, data.getZone1()));
        BarDataSet zone1 = new BarDataSet(yValues1, "Zone1");
        zone1.setColor(z1Color);
        zone1.setDrawValues(true);
        zone1.setValueFormatter(labelFormatter);

        ArrayList <BarEntry > yValues2 = new ArrayList < > ();
        yValues2.add(new BarEntry(2, data.getZone2()));
        BarDataSet zone2 = new BarDataSet(yValues2, "Zone2");
        zone2.setColor(z2Color);
        zone2.setDrawValues(true);
        zone2.setValueFormatter(labelFormatter);

        ArrayList <BarEntry > yValues3 = new ArrayList < > ();
        yValues3.add(new BarEntry(3, data.getZone3()));
        BarDataSet zone3 = new BarDataSet(yValues3, "Zone3");
        zone3.setColor(z3Color);
        zone3.setDrawValues(true);
        zone3.setValueFormatter(labelFormatter);

        ArrayList <BarEntry > yValues4 = new ArrayList < > ();
        yValues4.add(new BarEntry(4, data.getZone4()));
        BarDataSet zone4 = new BarDataSet(yValues4, "Zone4");
        zone4.setColor(z4Color);
        zone4.setDrawValues(true);
        zone4.setValueFormatter(labelFormatter);

        ArrayList <BarEntry > yValues5 = new ArrayList < > ();
        yValues5.add(new BarEntry(5, data.getZone5()));
        BarDataSet zone5 = new BarDataSet(yValues5, "Zone5");
        zone5.setColor(z5Color);
        zone5.setDrawValues(true);
        zone5.setValueFormatter(labelFormatter);


        ArrayList <IBarDataSet > dataSets = new ArrayList < > ();
        // The add order matches the x positions, so data set index 0 is zone 1.
        dataSets.add(zone1);
        dataSets.add(zone2);
        dataSets.add(zone3);
        dataSets.add(zone4);
        dataSets.add(zone5);


        BarData barData = new BarData(dataSets);

        // setData swaps out the data from any earlier call.
        barChart.setData(barData);
    }
}
