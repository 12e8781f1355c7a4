/*
 * Looks up SessionsActivity's background image and two fragment containers, stores them in its
 * fields and clears them again on unbind. It works like the result activity's binding but has
 * three fields instead of four.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SessionsActivity_ViewBinding implements Unbinder {
  private SessionsActivity target;

  public SessionsActivity_ViewBinding(SessionsActivity target) {
    // The search runs over the window's decor view, so the views only exist after setContentView
    // has run.
    this(target, target.getWindow().getDecorView());
  }

  public SessionsActivity_ViewBinding(SessionsActivity target, View source) {
    this.target = target;

    // A required lookup throws with a message naming the field if the id is missing or the view is
    // not the expected type.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SessionsActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;
    target.container1_Fragment = null;
    target.container2_Fragment = null;
  }
}
