/*
 * Draws a heart-rate line from a list of SessionDetailsEntity onto an MPAndroidChart LineChart.
 * The constructor takes the y upper bound from CalcParams.getNewHRZones(age), sets the chart style
 * and starts with the x axis hidden. setStaticData pulls the hr values out of the entities and
 * plots each one at its list index as a black cubic line. When showXAxis is set, it also attaches
 * a TimeAxisValueFormatter. The time pattern of that formatter depends on the 12 or 24 hour flag
 * and on the sample count.
 */
package com.dralerio.grouptraining.views.graph;

import android.graphics.Color;

import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.views.TimeAxisValueFormatter;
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

public class NewGraphInflater {

    private LineChart lineChart;
    /**
     * Upper bound of both y axes, taken from element 0 of the zone array.
     */
    private int zone5End;
    private int baseLine;
    private int graphLineColor = Color.parseColor("#FF000000");
    /**
     * Decides whether setStaticData turns the x axis on and attaches time labels.
     */
    private boolean showXAxis;

    public NewGraphInflater(LineChart lineChart, int age,boolean showXAxis) {
        this.lineChart = lineChart;
        this.showXAxis = showXAxis;
        // Of the returned array, only elements 0 and 5 are read here.
        int[] zones = CalcParams.getNewHRZones(age);
        zone5End = zones[0];
        baseLine = zones[5];

        graphCommon();
        setAxisParams();
    }

    private void graphCommon() {
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.parseColor("#ffffff"));

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(60);
        // The data set keeps the library's default left axis dependency, so points are scaled over
        // 60 to zone5End; with an upper bound of 190, a value of 125 sits halfway up.
        leftAxis.setAxisMaximum(zone5End);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0);
        rightAxis.setAxisMaximum(zone5End);

        // An empty LineData, so the chart has a data object before setStaticData supplies the
        // line.
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        lineChart.setData(data);

        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(description);
        // Touch stays on for horizontal scaling, but pinch, double tap, y scaling and tap
        // highlighting are all turned off.
        lineChart.setTouchEnabled(true);
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(Color.parseColor("#00000000"));
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);
        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);

        lineChart.setViewPortOffsets(20, 0, 0, 40);
    }

    private void setAxisParams(){
        XAxis bottomAxis = lineChart.getXAxis();
        // Starts hidden; only setStaticData can enable it, and only with non-empty data and
        // showXAxis set.
        bottomAxis.setEnabled(false);
        bottomAxis.setDrawGridLines(false);
        bottomAxis.setTextColor(Color.parseColor("#ffffff"));
        bottomAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        bottomAxis.setDrawAxisLine(false);
        // Keeps x labels at least 13 sample indexes apart.
        bottomAxis.setGranularity(13);
        bottomAxis.setAxisMinimum(0);
        bottomAxis.setDrawLabels(true);
        bottomAxis.setLabelCount(5,false);
        bottomAxis.setAvoidFirstLastClipping(true);
        lineChart.setHighlightPerTapEnabled(false);


    }

    public void setStaticData(List<SessionDetailsEntity> sessionDetailsEntityList,boolean is24HrFormat) {

        // An empty list hides the x axis and returns without touching the data already on the
        // chart.
        if (sessionDetailsEntityList.size() == 0){
            lineChart.getXAxis().setEnabled(false);
            return;
        }

        if (!showXAxis)
            lineChart.getXAxis().setEnabled(false);
        else
            lineChart.getXAxis().setEnabled(true);

        // Copies each entity's hr value in list order, so array index i matches entity i.
        int[] hrValues = new int[sessionDetailsEntityList.size()];

        for (int i = 0; i < sessionDetailsEntityList.size(); i++) {
            hrValues[i] = sessionDetailsEntityList.get(i).getHrValue();
        }

        setData(hrValues,sessionDetailsEntityList,is24HrFormat);
    }

    /**
     * Plots each value at x equal to its index; samples 80, 95 and 110 become the points (0,80),
     * (1,95) and (2,110).
     */
    private void setData(int[] values,List<SessionDetailsEntity> sessionDetailsEntityList,boolean is24HrFormat) {

        ArrayList<Entry> yVals = new ArrayList<>();

        for (int i = 0; i < values.length; i++) {
           float val = values[i];
            yVals.add(new Entry(i, val));
        }

        LineDataSet set1;

        set1 = new LineDataSet(yVals, "hr set");

        set1.setDrawIcons(false);

        set1.setColor(graphLineColor);
        set1.setCircleColor(Color.WHITE);

        set1.setDrawCircles(false);
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setLineWidth(2f);

        set1.setDrawValues(false);
        set1.setDrawHighlightIndicators(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);
        // Replaces the empty LineData set in graphCommon with the new line.
        lineChart.setData(data);
        lineChart.invalidate();

        if (showXAxis){
            String dateFormat ;
            if (is24HrFormat){
                // Under 350 samples the labels include seconds; at 350 or more the seconds are
                // dropped. "HH" is the 0 to 23 hour.
                if (sessionDetailsEntityList.size() < 350){
                    dateFormat = "HH:mm:ss";
                }else {
                    dateFormat = "HH:mm";
                }
            }else {
                if (sessionDetailsEntityList.size() < 350){
                    // "hh" is the 1 to 12 hour, and "aa" adds the AM/PM marker in both
                    // formats.
                    dateFormat = "hh:mm:ss aa";
                }else {
                    dateFormat = "hh:mm aa";
                }
            }
            // The formatter gets the pattern chosen above and the same entity list, whose order
            // matches the entry x indexes.
            TimeAxisValueFormatter timeAxisValueFormatter = new TimeAxisValueFormatter(dateFormat, sessionDetailsEntityList);
            lineChart.getXAxis().setValueFormatter(timeAxisValueFormatter);
            // Redraws again so the new x labels appear.
            lineChart.invalidate();
        }


    }
}
