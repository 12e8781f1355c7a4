/*
 * Binds and unbinds the view fields of ScanActivity for ButterKnife. The constructor looks up each
 * view by id under a root view and writes it into the activity's package-private fields, and
 * unbind clears them again. Unbind can run only once per instance.
 */
package com.dralerio.grouptraining.scan;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // When only an activity is given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type raises an error, and the
    // quoted field name identifies the binding in its message.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
    target.hrCyclingSelection = Utils.findRequiredViewAsType(source, R.id.hr_cycling_selection, "field 'hrCyclingSelection'", ConstraintLayout.class);
    target.hrCyclingSelectionRG = Utils.findRequiredViewAsType(source, R.id.hr_cycling_selection_rg, "field 'hrCyclingSelectionRG'", RadioGroup.class);
    target.hrLayout = Utils.findRequiredViewAsType(source, R.id.hr_layout, "field 'hrLayout'", FrameLayout.class);
    target.hrBtn = Utils.findRequiredViewAsType(source, R.id.hr_btn, "field 'hrBtn'", RadioButton.class);
    target.cycleLayout = Utils.findRequiredViewAsType(source, R.id.cycle_layout, "field 'cycleLayout'", FrameLayout.class);
    target.cyclingBtn = Utils.findRequiredViewAsType(source, R.id.cycling_btn, "field 'cyclingBtn'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields, so the instance holds no activity
    // afterward.
    this.target = null;

    target.activity_container_background = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
    target.hrCyclingSelection = null;
    target.hrCyclingSelectionRG = null;
    target.hrLayout = null;
    target.hrBtn = null;
    target.cycleLayout = null;
    target.cyclingBtn = null;
  }
}
