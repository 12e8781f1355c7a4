/*
 * Binds SubscriptionsActivity's background image and two fragment containers by id, and clears
 * them again on unbind.
 */
package com.dralerio.grouptraining.subscription;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SubscriptionsActivity_ViewBinding implements Unbinder {
  private SubscriptionsActivity target;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole content set by
   * setContentView.
   */
  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SubscriptionsActivity_ViewBinding(SubscriptionsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the layout must
    // contain all three views.
    target.background_ImageView = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'background_ImageView'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubscriptionsActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.background_ImageView = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
  }
}
