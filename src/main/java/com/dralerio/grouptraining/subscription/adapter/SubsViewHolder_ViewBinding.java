/*
 * ButterKnife binding for SubsViewHolder. The constructor finds both TextViews in the row view and
 * assigns them to the holder. unbind clears both fields and may be called only once.
 */
package com.dralerio.grouptraining.subscription.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SubsViewHolder_ViewBinding implements Unbinder {
  private SubsViewHolder target;

  @UiThread
  public SubsViewHolder_ViewBinding(SubsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and the
    // quoted name appears in that error.
    target.duration_TextView = Utils.findRequiredViewAsType(source, R.id.duration_TextView, "field 'duration_TextView'", TextView.class);
    target.classCount_TextView = Utils.findRequiredViewAsType(source, R.id.classCount_TextView, "field 'classCount_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SubsViewHolder target = this.target;
    // The target is nulled first, so a second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration_TextView = null;
    target.classCount_TextView = null;
  }
}
