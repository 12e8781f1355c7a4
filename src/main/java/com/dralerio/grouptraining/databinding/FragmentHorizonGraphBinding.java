/*
 * Gives typed access to the fragment_horizon_graph layout: a HorizontalBarChart from the
 * MPAndroidChart library, a FrameLayout header, a ProgressBar and one plain View. As with the
 * other bindings, every inflate overload ends in inflateInternal with this layout id, and bind
 * wraps views already inflated. The object returned is a concrete subclass that fills the four
 * final fields through the protected constructor.
 */
package com.dralerio.grouptraining.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralerio.grouptraining.R;
import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class FragmentHorizonGraphBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarChart chart1;

  @NonNull
  public final FrameLayout headerCL;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final View v1;

  /**
   * Parameters follow alphabetical field order; v1 is typed as plain View, so only View methods
   * reach it without a cast.
   */
  protected FragmentHorizonGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarChart chart1, FrameLayout headerCL, ProgressBar progressLoader, View v1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart1 = chart1;
    this.headerCL = headerCL;
    this.progressLoader = progressLoader;
    this.v1 = v1;
  }

  /**
   * Uses the default component. When attachToRoot is true the inflated views are also added to
   * root; otherwise root only supplies layout params.
   */
  @NonNull
  public static FragmentHorizonGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHorizonGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHorizonGraphBinding>inflateInternal(inflater, R.layout.fragment_horizon_graph, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHorizonGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHorizonGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes are not applied until the
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentHorizonGraphBinding>inflateInternal(inflater, R.layout.fragment_horizon_graph, null, false, component);
  }

  public static FragmentHorizonGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHorizonGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_horizon_graph.
    return (FragmentHorizonGraphBinding)bind(component, view, R.layout.fragment_horizon_graph);
  }
}
