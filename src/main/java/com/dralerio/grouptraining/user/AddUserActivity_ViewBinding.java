/*
 * Binds the three views AddUserActivity uses, found by id under the window's decor view or a given
 * root, and clears them again in unbind.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  public AddUserActivity_ViewBinding(AddUserActivity target) {
    // The whole window's decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(AddUserActivity target, View source) {
    this.target = target;

    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_FL = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_FL'", FrameLayout.class);
    target.container2_FL = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_FL'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_FL = null;
    target.container2_FL = null;
  }
}
