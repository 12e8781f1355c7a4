/*
 * Connects CreateBatchActivity's three layout views to its fields and clears them again in unbind;
 * no click listeners are involved. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView has inflated the layout, or the required lookups throw.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class CreateBatchActivity_ViewBinding implements Unbinder {
  private CreateBatchActivity target;

  public CreateBatchActivity_ViewBinding(CreateBatchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateBatchActivity_ViewBinding(CreateBatchActivity target, View source) {
    this.target = target;

    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
  }

  /**
   * Nulling target first means a second call throws; after unbind the activity's view fields are
   * null and must not be read.
   */
  @Override
  public void unbind() {
    CreateBatchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
  }
}
