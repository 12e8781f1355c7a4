/*
 * Wires ProgramActivity's background image and both fragment containers by id, and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, so any
 * id in the content view is found; the two-argument form takes an explicit root.
 */
package com.dralerio.grouptraining.program;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ProgramActivity_ViewBinding implements Unbinder {
  private ProgramActivity target;

  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or belongs to another view class. The container
    // fields use ids whose names differ from the field names.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_FL = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_FL'", FrameLayout.class);
    target.container2_FL = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_FL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramActivity target = this.target;
    // target is set once and cleared here, so only the first unbind succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_FL = null;
    target.container2_FL = null;
  }
}
