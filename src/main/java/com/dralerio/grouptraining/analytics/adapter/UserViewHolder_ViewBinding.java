/*
 * Finds the four views of a user row by id and writes them into a UserViewHolder's fields,
 * throwing if any is absent or of another type. unbind nulls those fields and drops the holder
 * reference; calling it twice throws IllegalStateException.
 */
package com.dralerio.grouptraining.analytics.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class UserViewHolder_ViewBinding implements Unbinder {
  private UserViewHolder target;

  @UiThread
  public UserViewHolder_ViewBinding(UserViewHolder target, View source) {
    this.target = target;

    // Lookups run in this order, so when several ids are missing the exception names the first
    // absent one, starting with userDetails_Layout.
    target.userDetails_Layout = Utils.findRequiredViewAsType(source, R.id.userDetails_Layout, "field 'userDetails_Layout'", ConstraintLayout.class);
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so any later unbind call fails the check above.
    this.target = null;

    target.userDetails_Layout = null;
    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.primeImage_ImageView = null;
  }
}
