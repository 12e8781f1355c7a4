/*
 * Wires a TermsVH holder's two text views to the views inside its row, and later releases them;
 * unbind must follow the constructor exactly once.
 */
package com.dralerio.grouptraining.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class TerminologiesActivity$TermsVH_ViewBinding implements Unbinder {
  private TerminologiesActivity.TermsVH target;

  public TerminologiesActivity$TermsVH_ViewBinding(TerminologiesActivity.TermsVH target, View source) {
    this.target = target;

    // Throws if the id is missing from source or is not a TextView, naming the field in the
    // message.
    target.header_TextView = Utils.findRequiredViewAsType(source, R.id.header_TextView, "field 'header_TextView'", TextView.class);
    target.detail_TextView = Utils.findRequiredViewAsType(source, R.id.detail_TextView, "field 'detail_TextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TerminologiesActivity.TermsVH target = this.target;
    // A second unbind call lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_TextView = null;
    target.detail_TextView = null;
  }
}
