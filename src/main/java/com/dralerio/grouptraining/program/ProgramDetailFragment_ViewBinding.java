/*
 * Looks up ProgramDetailFragment's two views and assigns them to its fields. unbind nulls them and
 * may run only once.
 */
package com.dralerio.grouptraining.program;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the step list and the total-duration label of ProgramDetailFragment.
 */
public class ProgramDetailFragment_ViewBinding implements Unbinder {
  private ProgramDetailFragment target;

  public ProgramDetailFragment_ViewBinding(ProgramDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the layout lacks the id or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.totalDuration_TextView = Utils.findRequiredViewAsType(source, R.id.totalDuration_TextView, "field 'totalDuration_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramDetailFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.totalDuration_TextView = null;
  }
}
