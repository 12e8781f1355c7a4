/*
 * Binds the activity's background image and its two fragment containers to its fields, and clears
 * them in unbind. The one-argument constructor uses the window's decor view as the root for the
 * lookups. Each lookup fails with a message naming the field if the view is missing or has the
 * wrong type. unbind may run only once.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchesActivity_ViewBinding implements Unbinder {
  private BatchesActivity target;

  @UiThread
  public BatchesActivity_ViewBinding(BatchesActivity target) {
    // The decor view holds the whole content view set in onCreate, so binding must happen after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchesActivity_ViewBinding(BatchesActivity target, View source) {
    this.target = target;

    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_FL = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_FL'", FrameLayout.class);
    target.container2_FL = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_FL'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchesActivity target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_FL = null;
    target.container2_FL = null;
  }
}
