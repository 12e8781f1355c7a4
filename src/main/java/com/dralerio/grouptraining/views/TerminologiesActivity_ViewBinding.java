/*
 * Looks up the activity's required list view when constructed and nulls it on unbind, which may
 * run only once.
 */
package com.dralerio.grouptraining.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the terms list of TerminologiesActivity and clears it on unbind.
 */
public class TerminologiesActivity_ViewBinding implements Unbinder {
  private TerminologiesActivity target;

  public TerminologiesActivity_ViewBinding(TerminologiesActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TerminologiesActivity_ViewBinding(TerminologiesActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TerminologiesActivity target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
