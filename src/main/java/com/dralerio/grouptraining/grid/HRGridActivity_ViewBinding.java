/*
 * Binds HRGridActivity's three annotated view fields by looking up each id in a root view, the
 * window's decor view when none is given, and clears them again on unbind.
 */
package com.dralerio.grouptraining.grid;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class HRGridActivity_ViewBinding implements Unbinder {
  private HRGridActivity target;

  public HRGridActivity_ViewBinding(HRGridActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HRGridActivity_ViewBinding(HRGridActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must hold
    // all three.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HRGridActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
  }
}
