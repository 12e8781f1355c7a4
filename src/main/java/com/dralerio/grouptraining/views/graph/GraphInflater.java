/*
 * Drives a heart-rate line chart whose y range runs from a base line to a peak computed from age,
 * with limit lines marking the zone boundaries. The constructor loads the zone labels and
 * boundaries, then styles the chart and adds the limit lines; initViewPort sizes the chart and
 * four background views from a canvas height. Data arrives either all at once through
 * setStaticData, which builds a fresh data set and optionally a time axis, or one reading at a
 * time through addEntry, which appends to the first data set and scrolls to the newest point.
 */
package com.dralerio.grouptraining.views.graph;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.views.TimeAxisValueFormatter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class GraphInflater {
    private static final String TAG = "nnn_" + GraphInflater.class.getSimpleName();

    private LineChart lineChart;
    private boolean showXAxis;
    /**
     * Holds the timestamp of the last reading appended by addEntry. Because it starts at 0, a
     * first reading stamped 0 is dropped as a repeat.
     */
    private long lastTimeStamp = 0;

    /**
     * Zone label strings from resources, used as captions for the left-axis limit lines.
     */
    String zone1, zone2, zone3, zone4, zone5;

    /**
     * Pixel heights set by initViewPort for the four background zone views.
     */
    int peakHeight, cardioHeight, fatBurnHeight, relaxHeight;
    /**
     * Boundaries in bpm, taken from getHRZones in the order peak, cardio, fat burn, relax, base;
     * baseLine and peakEnd become the y range.
     */
    private int peakEnd, cardioEnd, fatBurnEnd, relaxEnd, baseLine;

    /**
     * Line colour shared by setData and createSet.
     */
    int graphLineColor = Color.BLACK;

    public GraphInflater(LineChart lineChart, int age, boolean showXAxis) {

        Resources resources = lineChart.getResources();

        zone1 = resources.getString(R.string.zone1);
        zone2 = resources.getString(R.string.zone2);
        zone3 = resources.getString(R.string.zone3);
        zone4 = resources.getString(R.string.zone4);
        zone5 = resources.getString(R.string.zone5);

        this.lineChart = lineChart;
        this.showXAxis = showXAxis;


        // The result is read at indices 0 to 4, so it must hold at least five values.
        int[] hrZones = CalcParams.getHRZones(age);

        peakEnd = hrZones[0];
        Timber.d("Peak End: %d, Age: %d", peakEnd, age);
        cardioEnd = hrZones[1];
        fatBurnEnd = hrZones[2];
        relaxEnd = hrZones[3];
        baseLine = hrZones[4];
        // graphCommon and setAxisParams must run after the fields above are set, because they read
        // baseLine, peakEnd and the zone ends to build the axis range and limit lines.
        graphCommon();
        setAxisParams();
    }

    /**
     * Zone view heights come from getZoneHeights at indices 0 to 3, and the chart itself is given
     * the full canvas height.
     */
    public void initViewPort(int canvasHeight, View viewPeak, View viewCardio, View viewFatBurn, View viewRelax, LinearLayout ll_graph_background) {
        int[] zoneHeights = CalcParams.getZoneHeights(canvasHeight);
        peakHeight = zoneHeights[0];
        cardioHeight = zoneHeights[1];
        fatBurnHeight = zoneHeights[2];
        relaxHeight = zoneHeights[3];

        // Each LayoutParams is written back with setLayoutParams so the view requests a new
        // layout; changing the height field alone does not.
        ViewGroup.LayoutParams peakLayoutParams = viewPeak.getLayoutParams();
        peakLayoutParams.height = peakHeight;
        viewPeak.setLayoutParams(peakLayoutParams);
        ViewGroup.LayoutParams cardioLayoutParams = viewCardio.getLayoutParams();
        cardioLayoutParams.height = cardioHeight;
        viewCardio.setLayoutParams(cardioLayoutParams);
        ViewGroup.LayoutParams fatBurnLayoutParams = viewFatBurn.getLayoutParams();
        fatBurnLayoutParams.height = fatBurnHeight;
        viewFatBurn.setLayoutParams(fatBurnLayoutParams);
        ViewGroup.LayoutParams relaxLayoutParams = viewRelax.getLayoutParams();
        relaxLayoutParams.height = relaxHeight;
        viewRelax.setLayoutParams(relaxLayoutParams);

        ViewGroup.LayoutParams chartLayoutParams = lineChart.getLayoutParams();
        chartLayoutParams.height = canvasHeight;
        lineChart.setLayoutParams(chartLayoutParams);
    }

    /**
     * Both y axes share the base-to-peak range so the right-axis limit lines align with the left
     * ones. Grid lines, axis lines and labels are hidden, so only the limit lines and the data
     * line show.
     */
    private void graphCommon() {
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.parseColor("#ffffff"));

        YAxis yLeft = lineChart.getAxisLeft();
        yLeft.setDrawGridLines(false);
        yLeft.setDrawAxisLine(false);
        yLeft.setDrawLabels(false);
        yLeft.setAxisMinimum(baseLine);
        yLeft.setAxisMaximum(peakEnd);

        YAxis yRight = lineChart.getAxisRight();
        yRight.setEnabled(true);
        yRight.setDrawGridLines(false);
        yRight.setDrawAxisLine(false);
        yRight.setDrawLabels(false);
        yRight.setAxisMinimum(baseLine);
        yRight.setAxisMaximum(peakEnd);

        // An empty LineData is installed so addEntry finds data and creates its set on first use;
        // setStaticData later replaces it.
        LineData data = new LineData();
        data.setValueTextColor(Color.WHITE);
        lineChart.setData(data);
        lineChart.setDrawGridBackground(false);
        lineChart.setDescription(description);
        // Touch stays on with x scaling allowed, while y scaling, pinch and double-tap zoom are
        // off, so only the x direction can be stretched.
        lineChart.setTouchEnabled(true);
        lineChart.setDrawBorders(false);
        lineChart.setBorderColor(Color.parseColor("#00000000"));

        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setScaleXEnabled(true);
        lineChart.setScaleYEnabled(false);

        Legend legend = lineChart.getLegend();
        legend.setEnabled(false);
        // Reserves 20 px on the left and 40 px at the bottom, with none at the top or right.
        lineChart.setViewPortOffsets(20, 0, 0, 40);

    }

    /**
     * The left-axis lines are invisible and carry only the zone captions, while the right-axis
     * lines are dashed and carry the boundary in bpm. Several lines sit a few bpm off their
     * boundary: with fatBurnEnd at 140, the right line is drawn at 143 but its label reads "140
     * bpm".
     */
    private void setAxisParams() {
        YAxis leftAxis = lineChart.getAxisLeft();
        LimitLine lineRelax = getLineLimit(baseLine + 2, zone1, LimitLine.LimitLabelPosition.LEFT_TOP, false);
        // Each setTextSize(12) overrides the size 10 set inside getLineLimit.
        lineRelax.setTextSize(12);
        leftAxis.addLimitLine(lineRelax);
        LimitLine lineFatBurn = getLineLimit(relaxEnd, zone2, LimitLine.LimitLabelPosition.LEFT_TOP, false);
        lineFatBurn.setTextSize(12);
        leftAxis.addLimitLine(lineFatBurn);
        LimitLine lineCardio = getLineLimit(fatBurnEnd + 3, zone4, LimitLine.LimitLabelPosition.LEFT_TOP, false);
        lineCardio.setTextSize(12);
        leftAxis.addLimitLine(lineCardio);
        LimitLine linePeak = getLineLimit(cardioEnd + 7, zone5, LimitLine.LimitLabelPosition.LEFT_TOP, false);
        linePeak.setTextSize(12);
        leftAxis.addLimitLine(linePeak);

        YAxis rightAxis = lineChart.getAxisRight();
        LimitLine lineRedZoneR = getLineLimit(relaxEnd - 2, relaxEnd + " bpm", LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lineRedZoneR.setTextSize(12);
        rightAxis.addLimitLine(lineRedZoneR);
        LimitLine lineOrangeZoneR = getLineLimit(fatBurnEnd + 3, fatBurnEnd + " bpm", LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lineOrangeZoneR.setTextSize(12);
        rightAxis.addLimitLine(lineOrangeZoneR);
        LimitLine lineYellowZoneR = getLineLimit(cardioEnd + 7, cardioEnd + " bpm", LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lineYellowZoneR.setTextSize(12);
        rightAxis.addLimitLine(lineYellowZoneR);
        LimitLine lineGreenZoneR = getLineLimit(peakEnd, peakEnd + " bpm", LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        lineGreenZoneR.setTextSize(12);
        rightAxis.addLimitLine(lineGreenZoneR);

        // The x axis starts disabled, and setStaticData enables it when showXAxis is set. A
        // granularity of 13 keeps labels at least 13 samples apart, and about five labels are
        // placed.
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(Color.parseColor("#ffffff"));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setGranularity(13f);
        xAxis.setAxisMinimum(0f);
        xAxis.setDrawLabels(true);
        xAxis.setLabelCount(5, false);
        xAxis.setAvoidFirstLastClipping(true);

        // Tap highlighting is off, so tapping does not select points.
        lineChart.setHighlightPerTapEnabled(false);
    }

    /**
     * The short form draws a visible line in the themed colour, while the long form with false
     * hides the line but keeps its label.
     */
    private LimitLine getLineLimit(float limitValue, String label, LimitLine.LimitLabelPosition labelPosition) {
        return getLineLimit(limitValue, label, labelPosition, true);
    }

    private LimitLine getLineLimit(float limitValue, String label, LimitLine.LimitLabelPosition labelPosition,
                                   boolean isLineEnabled) {
        LimitLine limitLine = new LimitLine(limitValue, label);
        limitLine.setLineWidth(1f);
        // Draws dashes of length 10 separated by gaps of 20, with no phase shift.
        limitLine.enableDashedLine(10f, 20f, 0f);
        limitLine.setLabelPosition(labelPosition);
        if (isLineEnabled){
            limitLine.setLineColor(ContextCompat.getColor(lineChart.getContext(), R.color.lineColor));
        } else {
            limitLine.setLineColor(Color.TRANSPARENT);
        }

        limitLine.setTextColor(Color.WHITE);
        limitLine.setTextSize(10f);
        return limitLine;
    }

    /**
     * Each reading becomes an entry at its array index, so x counts samples rather than time.
     */
    private void setData(int[] arr_hr, List<SessionDetailsEntity> sessionsList, boolean is24HrFormat) {

        ArrayList<Entry> values = new ArrayList<>();

        for (int i = 0; i < arr_hr.length; i++) {
            float xAxisVal = i;
            float val = (float) arr_hr[i];
            values.add(new Entry(xAxisVal, val));
        }

        LineDataSet set1 = new LineDataSet(values, "hr set");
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

        LineData lineData = new LineData(dataSets);


        // Replaces the empty LineData from graphCommon, so later addEntry calls append to this
        // set.
        lineChart.setData(lineData);

        if (showXAxis) {
            // Sessions of 350 or more samples drop the seconds. The 12-hour short form adds am/pm
            // instead. HH is hour 0-23, hh is hour 1-12.
            String format = is24HrFormat ?
                    ((sessionsList.size() < 350)? "HH:mm:ss" : "HH:mm") :
                    ((sessionsList.size() < 350)? "hh:mm:ss" : "hh:mm aa");
            TimeAxisValueFormatter xValueFormatter = new TimeAxisValueFormatter(format, sessionsList);
            lineChart.getXAxis().setValueFormatter(xValueFormatter);
            lineChart.invalidate();
        }
    }

    /**
     * An empty list disables the x axis and returns without touching the chart data, leaving any
     * earlier plot in place.
     */
    public void setStaticData(List<SessionDetailsEntity> sessionsList, boolean is24HrFormat) {
        if (sessionsList.size() == 0) {
            lineChart.getXAxis().setEnabled(false);
            return;
        } else if (!showXAxis) {
            lineChart.getXAxis().setEnabled(false);
        } else {
            lineChart.getXAxis().setEnabled(true);
        }
        // Readings are copied in list order, so list order decides x order.
        int[] arr_hr = new int[sessionsList.size()];

        for (int i = 0; i < sessionsList.size(); i++) {
            arr_hr[i] = sessionsList.get(i).getHrValue();
        }
        setData(arr_hr, sessionsList, is24HrFormat);
    }


    /**
     * Appends one reading at x equal to the first set's current entry count, so x counts samples
     * from 0, then scrolls to the newest point.
     */
    public void addEntry(int hrValue, long timeStamp) {
        // skip repeated readings with the same timestamp
        if (lastTimeStamp == timeStamp) {
            return;
        } else {
            lastTimeStamp = timeStamp;
        }

        LineData data = lineChart.getData();

        // graphCommon installs an empty LineData, so this check passes from construction on.
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);

            // The first call after construction finds no set and creates one; after setStaticData,
            // new readings continue that set.
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }


            // With 30 entries already present, the new point lands at x 30.
            data.addEntry(new Entry(set.getEntryCount(), hrValue), 0);
            // The data recomputes its bounds, and then the chart recomputes its axes, so the new
            // point falls inside the range before the view moves.
            data.notifyDataChanged();

            // let the chart know it's data has changed
            lineChart.notifyDataSetChanged();


            lineChart.moveViewToX(data.getEntryCount());

        }
    }

    /**
     * Creates an empty set styled like the one in setData, tied to the left axis and with
     * highlighting off.
     */
    private LineDataSet createSet() {

        LineDataSet set = new LineDataSet(null, "HRData");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setLineWidth(2f);
        set.setColor(graphLineColor);
        set.setHighlightEnabled(false);

        set.setDrawValues(false);
        set.setDrawCircles(false);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);


        return set;
    }


}
