/*
 * Connects SessionResultActivity's background image and three frame layouts to views in the
 * current layout, and clears those fields again on unbind.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionResultActivity_ViewBinding implements Unbinder {
  private SessionResultActivity target;

  public SessionResultActivity_ViewBinding(SessionResultActivity target) {
    // The decor view covers the whole window, so this constructor only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public SessionResultActivity_ViewBinding(SessionResultActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
    target.resultGrid = Utils.findRequiredViewAsType(source, R.id.resultGrid, "field 'resultGrid'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SessionResultActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails at once instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
    target.resultGrid = null;
  }
}
