/*
 * Looks up each view of a program detail row by its resource ID and stores it in the matching
 * ProgramDetailViewHolder field, and unbind later sets those fields back to null.
 * findRequiredViewAsType fails when a view is missing or has the wrong type, and its message names
 * the field. A layout that lacks one of the five IDs therefore fails when the holder is created,
 * not later when the row is bound.
 */
package com.dralerio.grouptraining.program.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ProgramDetailViewHolder_ViewBinding implements Unbinder {
  private ProgramDetailViewHolder target;

  public ProgramDetailViewHolder_ViewBinding(ProgramDetailViewHolder target, View source) {
    this.target = target;

    target.sequenceNumber_TextView = Utils.findRequiredViewAsType(source, R.id.sequenceNumber_TextView, "field 'sequenceNumber_TextView'", TextView.class);
    target.duration_TextView = Utils.findRequiredViewAsType(source, R.id.duration_TextView, "field 'duration_TextView'", TextView.class);
    target.zone_TextView = Utils.findRequiredViewAsType(source, R.id.zone_TextView, "field 'zone_TextView'", TextView.class);
    target.deleteRow_ImageView = Utils.findRequiredViewAsType(source, R.id.deleteRow_ImageView, "field 'deleteRow_ImageView'", ImageView.class);
    target.restActive = Utils.findRequiredViewAsType(source, R.id.rest_active, "field 'restActive'", TextView.class);
  }

  @Override
  public void unbind() {
    ProgramDetailViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sequenceNumber_TextView = null;
    target.duration_TextView = null;
    target.zone_TextView = null;
    target.deleteRow_ImageView = null;
    target.restActive = null;
  }
}
