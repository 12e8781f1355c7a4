/*
 * Finds the img and txt views in a row and stores them in an AnalyticsFilterVH's fields, failing
 * if either is absent or of another type; unbind later clears them again.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AnalyticsFilterVH_ViewBinding implements Unbinder {
  private AnalyticsFilterVH target;

  @UiThread
  public AnalyticsFilterVH_ViewBinding(AnalyticsFilterVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the requested class, naming
    // the quoted field in its message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.txt, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalyticsFilterVH target = this.target;
    // A second unbind is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
