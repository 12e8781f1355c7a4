/*
 * Draws a training program as five stacked horizontal bars, one per heart-rate zone, and tracks a
 * progress value against the program's total time. The caller passes the program entries, a
 * progress LiveData and a check box through getInstance. onViewCreated runs setGraph, which
 * configures the chart and asks setZoneBarArray for the data sets. That method sums the durations
 * into totalTime, starts observing progress, and splits every entry across the five zone bars.
 * Each progress update rescales the progress loader and the v1 view using the same totalTime.
 */
package com.dralerio.grouptraining.horizon_graph;

import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.databinding.FragmentHorizonGraphBinding;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.utils.Utils;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class HorizonGraphFragment extends Fragment implements OnChartValueSelectedListener {

    FragmentHorizonGraphBinding mBinding;
    List<ProgramDetailEntity> programDetailEntities;
    /**
     * Sum of all entry durations, set by setZoneBarArray and read by the progress observer; it
     * stays 0 until then, and also when the list is empty, which the observer treats as nothing to
     * show.
     */
    long totalTime = 0;
    LiveData<Integer> progress;
    CheckBox checkBox;

    /**
     * The values go into fields, not the arguments Bundle, so they must be set here before
     * onViewCreated, where programDetailEntities and progress are first read.
     */
    public static HorizonGraphFragment getInstance(List<ProgramDetailEntity> programDetailEntities, MutableLiveData<Integer> progress, CheckBox checkBox) {
        HorizonGraphFragment graphFragment = new HorizonGraphFragment();
        graphFragment.programDetailEntities = programDetailEntities;
        graphFragment.progress = progress;
        graphFragment.checkBox = checkBox;
        return graphFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_horizon_graph, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Every entry built by getGraphPoint carries a float array, so the highlight's stack index
        // picks which segment's value is logged.
        final BarEntry barEntry = (BarEntry) e;
        if (barEntry.getYVals() != null)
            Log.i("VAL SELECTED", "Value: " + barEntry.getYVals() [h.getStackIndex()]);
        else
            Log.i("VAL SELECTED", "Value: " + barEntry.getY()); }

    @Override
    public void onNothingSelected() { }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setGraph();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the chart 5% wider than the screen: on a 1080-pixel display the width is 105 *
        // 1080 / 100 = 1134 pixels. Multiplying before the integer division keeps the fraction
        // from being lost.
        mBinding.chart1.getLayoutParams().width = 105 * Resources.getSystem().getDisplayMetrics().widthPixels / 100;
    }

    private void setGraph() {

        mBinding.chart1.setOnChartValueSelectedListener(this);
        mBinding.chart1.getDescription().setEnabled(false);
        mBinding.chart1.getAxisLeft().setDrawGridLines(false);
        mBinding.chart1.getXAxis().setDrawGridLines(false);
        mBinding.chart1.getAxisRight().setDrawGridLines(false);
        mBinding.chart1.setMaxVisibleValueCount(40);
        mBinding.chart1.setScaleEnabled(false);
        mBinding.chart1.setDrawGridBackground(false);
        mBinding.chart1.setDrawBarShadow(false);
        mBinding.chart1.setDrawBorders(false);
        mBinding.chart1.setClipToOutline(true);

        mBinding.chart1.setDrawValueAboveBar(false);
        mBinding.chart1.setHighlightFullBarEnabled(false);

        final YAxis leftAxis = mBinding.chart1.getAxisLeft();

        leftAxis.setValueFormatter(new MyAxisValueFormatter());
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = mBinding.chart1.getAxisRight();
        rightAxis.setEnabled(false);

        try {

            ArrayList<BarEntry> graphPoint = new ArrayList<>();
            // Built inside the try, so an exception while building the zone bars is logged and the
            // finally block still redraws the chart.
            List<IBarDataSet> barArray = setZoneBarArray(programDetailEntities);

            mBinding.chart1.getAxisLeft().setDrawLabels(false);
            mBinding.chart1.getAxisRight().setDrawLabels(false);
            mBinding.chart1.getXAxis().setDrawLabels(false);
            mBinding.chart1.getLegend().setEnabled(false);

            // A newly inflated chart has no data yet, so on the first setGraph call the else
            // branch installs the five zone data sets.
            if (mBinding.chart1.getData() != null &&
                    ((BarData) mBinding.chart1.getData()).getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) ((BarData) mBinding.chart1.getData()).getDataSetByIndex(0);
                set1.setValues(graphPoint);
                ((BarData) mBinding.chart1.getData()).notifyDataChanged();
                mBinding.chart1.notifyDataSetChanged();

            } else {

                BarData data = new BarData(barArray);
                data.setValueFormatter(new MyValueFormatter());
                data.setDrawValues(false);
                data.setValueTextColor(Color.WHITE);
                mBinding.chart1.setData(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs whether or not building the data failed: redraw, drop the extra offsets and
            // reset any zoom.
            mBinding.chart1.invalidate();
            mBinding.chart1.setExtraOffsets(0, 0, 0, 0);
            mBinding.chart1.zoomOut();
        }
    }

    /**
     * Maps zone 1 to 5 to a colour resource through colours[zone - 1], so zone 3 reads index 2; a
     * zone below 1 or above 6 throws ArrayIndexOutOfBoundsException. When transparent is set, the
     * zone is ignored and white_10 is returned.
     */
    private int getColor(int zone, boolean transparent) {
        if (transparent)
            return ContextCompat.getColor(getContext(), R.color.white_10);
        final int[] colours = {R.color.leader_board_zone_1,
                R.color.leader_board_zone_2, R.color.leader_board_zone_3, R.color.leader_board_zone_4,
                R.color.leader_board_zone_5, R.color.leader_board_zone_1};
        return ContextCompat.getColor(getContext(), colours[zone - 1]);
    }

    private long getSumOfTime() {
        long sum = 0;
        for (ProgramDetailEntity entity : programDetailEntities) {
            sum += entity.getDuration();
        }
        return sum;
    }

    private List<IBarDataSet> setZoneBarArray(List<ProgramDetailEntity> programDetailEntities) {
        final List<IBarDataSet> barDataSetList = new ArrayList<>();

        totalTime = getSumOfTime();
        mBinding.chart1.setViewPortOffsets(0,0,0,0);

        mBinding.chart1.invalidate();

        // Tied to the view lifecycle owner, so it must run after the view exists, as it does from
        // onViewCreated, and it stops observing when the view is destroyed.
        progress.observe(this.getViewLifecycleOwner(), figure -> {
            if (totalTime == 0) return;
            // The division truncates before rounding: a figure of 30 with totalTime 120 gives 3000
            // / 120 = 25, while 1 of 120 gives 100 / 120 = 0.
            mBinding.progressLoader.setProgress((int) Math.round(((int) figure * 100) / totalTime));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mBinding.v1.getLayoutParams();
            // The v1 view takes the same ratio as a fraction of its constraint width, for example
            // 30 / 120 = 0.25.
            layoutParams.matchConstraintPercentWidth = (float) figure / (float) totalTime;
            mBinding.v1.setLayoutParams(layoutParams);
        });
        // Each zone keeps one list of segment sizes and one of colours, index-aligned so the nth
        // colour paints the nth segment.
        List<Float> z1 = new ArrayList<>();
        List<Integer> z1Color = new ArrayList<>();

        List<Float> z2 = new ArrayList<>();
        List<Integer> z2Color = new ArrayList<>();

        List<Float> z3 = new ArrayList<>();
        List<Integer> z3Color = new ArrayList<>();

        List<Float> z4 = new ArrayList<>();
        List<Integer> z4Color = new ArrayList<>();

        List<Float> z5 = new ArrayList<>();
        List<Integer> z5Color = new ArrayList<>();

        // Every entry adds a segment of the same size to all five zone bars, so the bars share
        // their segment boundaries and differ only in colour. A zone whose decimal text contains
        // the bar's digit gets that zone's colour, and the others get white_10: a zone value of 34
        // lights bars 3 and 4.
        for (ProgramDetailEntity entity : programDetailEntities) {

            if (("" + entity.getZone()).contains("1")) {
                z1.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z1Color.add(getColor(1, false));
            } else {
                z1.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z1Color.add(getColor(1, true));
            }
            if (("" + entity.getZone()).contains("2")) {
                z2.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z2Color.add(getColor(2, false));
            } else {
                z2.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z2Color.add(getColor(2, true));
            }
            if (("" + entity.getZone()).contains("3")) {
                z3.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z3Color.add(getColor(3, false));
            } else {
                z3.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z3Color.add(getColor(3, true));
            }
            if (("" + entity.getZone()).contains("4")) {
                z4.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z4Color.add(getColor(4, false));
            } else {
                z4.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z4Color.add(getColor(4, true));
            }
            if (("" + entity.getZone()).contains("5")) {
                z5.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z5Color.add(getColor(5, false));
            } else {
                z5.add(Utils.longTOFloatPercent(entity.getDuration(), totalTime));
                z5Color.add(getColor(5, true));
            }
        }
        // The position becomes the bar's x value, so zone 1 sits at x = 0 and zone 5 at x = 4.
        barDataSetList.add(getGraphPoint(z1, z1Color, 0));
        barDataSetList.add(getGraphPoint(z2, z2Color, 1));
        barDataSetList.add(getGraphPoint(z3, z3Color, 2));
        barDataSetList.add(getGraphPoint(z4, z4Color, 3));
        barDataSetList.add(getGraphPoint(z5, z5Color, 4));
        return barDataSetList;
    }

    private IBarDataSet getGraphPoint(List<Float> values, List<Integer> colours, int position) {

        // Passing the whole list as a float array makes one stacked entry whose segments follow
        // the list order.
        BarEntry graphPoint = new BarEntry(position, Utils.listToFloatArray(values));

        List<BarEntry> graphPointList = new ArrayList<>();
        graphPointList.add(graphPoint);

        // This label never appears because setGraph disables the legend.
        BarDataSet barDataSet1 = new BarDataSet(graphPointList, "hi");
        barDataSet1.setColors(Utils.listToIntArray(colours));
        return barDataSet1;
    }
}
