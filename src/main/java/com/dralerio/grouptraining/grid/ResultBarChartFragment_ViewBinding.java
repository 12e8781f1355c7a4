/*
 * Wires ResultBarChartFragment's views. The constructor looks up the required views, stores them
 * in the fragment and attaches the click listener. unbind nulls the fields and detaches the
 * listener, and it works only once per binding.
 */
package com.dralerio.grouptraining.grid;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the chart grid and the next button, which is both a field and the trigger of next().
 * unbind clears them again.
 */
public class ResultBarChartFragment_ViewBinding implements Unbinder {
  private ResultBarChartFragment target;

  private View view7f0a02cb;

  public ResultBarChartFragment_ViewBinding(final ResultBarChartFragment target, View source) {
    this.target = target;

    View view;
    // A required view that is missing from source, or has the wrong type, throws
    // IllegalStateException naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.next_Button, "field 'next_Button' and method 'next'");
    target.next_Button = Utils.castView(view, R.id.next_Button, "field 'next_Button'", Button.class);
    // Kept so that unbind can remove the listener from this exact view.
    view7f0a02cb = view;
    // The debouncing listener drops further clicks until the main thread has handled the first
    // one, so a fast double tap calls next() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    ResultBarChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.next_Button = null;

    view7f0a02cb.setOnClickListener(null);
    view7f0a02cb = null;
  }
}
