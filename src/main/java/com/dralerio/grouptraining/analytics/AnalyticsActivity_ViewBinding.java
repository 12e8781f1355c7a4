/*
 * Binds the activity's two frame-layout container fields to views looked up by id, and clears them
 * again on unbind.
 */
package com.dralerio.grouptraining.analytics;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AnalyticsActivity_ViewBinding implements Unbinder {
  private AnalyticsActivity target;

  public AnalyticsActivity_ViewBinding(AnalyticsActivity target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AnalyticsActivity_ViewBinding(AnalyticsActivity target, View source) {
    this.target = target;

    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AnalyticsActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container1_Fragment = null;
    target.container2_Fragment = null;
  }
}
