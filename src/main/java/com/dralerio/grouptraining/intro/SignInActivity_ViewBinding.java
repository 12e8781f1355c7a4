/*
 * ButterKnife binder for SignInActivity. The constructor looks up the four views behind its
 * @BindView fields in the given root and writes them into the activity, and unbind clears them
 * again. The one-argument constructor uses the window's decor view as the root, so it must run
 * after setContentView.
 */
package com.dralerio.grouptraining.intro;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.container2_Fragment = Utils.findRequiredViewAsType(source, R.id.container2_Fragment, "field 'container2_Fragment'", FrameLayout.class);
    target.activity_CL = Utils.findRequiredViewAsType(source, R.id.activity_CL, "field 'activity_CL'", ConstraintLayout.class);
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    target.container1_Fragment = Utils.findRequiredViewAsType(source, R.id.container1_Fragment, "field 'container1_Fragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind fails fast, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container2_Fragment = null;
    target.activity_CL = null;
    target.activity_container_background = null;
    target.container1_Fragment = null;
  }
}
