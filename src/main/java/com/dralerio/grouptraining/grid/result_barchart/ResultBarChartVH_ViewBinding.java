/*
 * Fills the five view fields of a ResultBarChartVH from its item view and clears them again. Each
 * lookup by id under source must find a view of the given type, or the constructor throws rather
 * than leaving a field null. unbind nulls the target first, so only the first call clears the
 * fields and any later call throws IllegalStateException.
 */
package com.dralerio.grouptraining.grid.result_barchart;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.BarChart;

public class ResultBarChartVH_ViewBinding implements Unbinder {
    private ResultBarChartVH target;

    public ResultBarChartVH_ViewBinding(ResultBarChartVH target, View source) {
        this.target = target;

        // The quoted text names the field in the error thrown when the id is missing or the view
        // has the wrong type.
        target.name_TextView = Utils.findRequiredViewAsType(source, R.id.name_TextView, "field 'name_TextView'", TextView.class);
        target.calories_TextView = Utils.findRequiredViewAsType(source, R.id.calories_TextView, "field 'calories_TextView'", TextView.class);
        target.heartRate_TextView = Utils.findRequiredViewAsType(source, R.id.heartRate_TextView, "field 'heartRate_TextView'", TextView.class);
        target.zones_BarChart = Utils.findRequiredViewAsType(source, R.id.zones_BarChart, "field 'zones_BarChart'", BarChart.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ResultBarChartVH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name_TextView = null;
        target.calories_TextView = null;
        target.heartRate_TextView = null;
        target.zones_BarChart = null;
        target.progressBar = null;
    }
}
