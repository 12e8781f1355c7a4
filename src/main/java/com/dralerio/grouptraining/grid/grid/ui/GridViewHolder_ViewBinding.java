/*
 * Performs the lookups for GridViewHolder's annotated fields. The constructor finds each id under
 * the source view, checks its class, and writes it to the holder, and unbind nulls the same
 * fields. No listeners are set here, so unbind has no views of its own to release. One instance
 * serves one holder, and a second unbind throws.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class GridViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value marks this binding as already spent.
   */
  private GridViewHolder target;

  public GridViewHolder_ViewBinding(GridViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has the wrong class. For example, the view with id parentCL must be a FrameLayout.
    target.parentCL = Utils.findRequiredViewAsType(source, R.id.parentCL, "field 'parentCL'", FrameLayout.class);
    target.hrGrid_CardView = Utils.findRequiredViewAsType(source, R.id.hrGrid_CardView, "field 'hrGrid_CardView'", LinearLayout.class);
    target.deviceName_TextView = Utils.findRequiredViewAsType(source, R.id.deviceName_TextView, "field 'deviceName_TextView'", TextView.class);
    target.hrZone_TextView = Utils.findRequiredViewAsType(source, R.id.hrZone_TextView, "field 'hrZone_TextView'", TextView.class);
    target.hrZoneUnit_TextView = Utils.findRequiredViewAsType(source, R.id.hrZoneUnit_TextView, "field 'hrZoneUnit_TextView'", TextView.class);
    target.val1_ImageView = Utils.findRequiredViewAsType(source, R.id.val1_ImageView, "field 'val1_ImageView'", ImageView.class);
    target.val1_TextView = Utils.findRequiredViewAsType(source, R.id.val1_TextView, "field 'val1_TextView'", TextView.class);
    target.val2_ImageView = Utils.findRequiredViewAsType(source, R.id.val2_ImageView, "field 'val2_ImageView'", ImageView.class);
    target.val2_TextView = Utils.findRequiredViewAsType(source, R.id.val2_TextView, "field 'val2_TextView'", TextView.class);
    target.val3_ImageView = Utils.findRequiredViewAsType(source, R.id.val3_ImageView, "field 'val3_ImageView'", ImageView.class);
    target.val3_TextView = Utils.findRequiredViewAsType(source, R.id.val3_TextView, "field 'val3_TextView'", TextView.class);
    target.userTimer_TextView = Utils.findRequiredViewAsType(source, R.id.userTimer_TextView, "field 'userTimer_TextView'", TextView.class);
    target.hrZone_TextView_title = Utils.findRequiredViewAsType(source, R.id.hrZone_TextView_title, "field 'hrZone_TextView_title'", TextView.class);
    // Looked up as a plain View, so unlike the other fields no class is checked.
    target.bgOverlay = Utils.findRequiredView(source, R.id.bg_overlay, "field 'bgOverlay'");
  }

  @Override
  public void unbind() {
    GridViewHolder target = this.target;
    // A repeated unbind finds target already null and throws, so double release is reported
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are public or package-private in GridViewHolder, which lets this same-package
    // class null them directly.
    target.parentCL = null;
    target.hrGrid_CardView = null;
    target.deviceName_TextView = null;
    target.hrZone_TextView = null;
    target.hrZoneUnit_TextView = null;
    target.val1_ImageView = null;
    target.val1_TextView = null;
    target.val2_ImageView = null;
    target.val2_TextView = null;
    target.val3_ImageView = null;
    target.val3_TextView = null;
    target.userTimer_TextView = null;
    target.hrZone_TextView_title = null;
    target.bgOverlay = null;
  }
}
