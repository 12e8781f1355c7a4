/*
 * Binds SessionVH's single textView from the row view and clears it in unbind, which throws if it
 * is called twice.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionVH_ViewBinding implements Unbinder {
  private SessionVH target;

  public SessionVH_ViewBinding(SessionVH target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks a TextView with this id.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SessionVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
