/*
 * Assigns the fragment's five view fields from the given root by id and type, and nulls them on
 * unbind so the fragment stops holding the views.
 */
package com.dralerio.grouptraining.analytics;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.LineChart;

public class AnalyticsFragment_ViewBinding implements Unbinder {
  private AnalyticsFragment target;

  /**
   * Each lookup fails at once if its id is missing from the layout or the view has another type,
   * so a layout change shows up at bind time.
   */
  public AnalyticsFragment_ViewBinding(AnalyticsFragment target, View source) {
    this.target = target;

    target.duration_RadioGroup = Utils.findRequiredViewAsType(source, R.id.duration_RadioGroup, "field 'duration_RadioGroup'", RadioGroup.class);
    target.week_RadioButton = Utils.findRequiredViewAsType(source, R.id.week_RadioButton, "field 'week_RadioButton'", RadioButton.class);
    target.userList_RecyclerView = Utils.findRequiredViewAsType(source, R.id.userList_RecyclerView, "field 'userList_RecyclerView'", RecyclerView.class);
    target.filter_RecyclerView = Utils.findRequiredViewAsType(source, R.id.filter_RecyclerView, "field 'filter_RecyclerView'", RecyclerView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  public void unbind() {
    AnalyticsFragment target = this.target;
    // A second unbind throws because the target reference is dropped first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration_RadioGroup = null;
    target.week_RadioButton = null;
    target.userList_RecyclerView = null;
    target.filter_RecyclerView = null;
    target.lineChart = null;
  }
}
