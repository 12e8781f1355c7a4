/*
 * Connects one user row's views to an AllUserViewHolder: the constructor looks up three required
 * views by id and stores them in the holder's fields, then makes a tap on the details layout call
 * showUserDetails. unbind reverses this and may run only once.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class UserListFragment$AllUserViewHolder_ViewBinding implements Unbinder {
  private UserListFragment.AllUserViewHolder target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View userDetailsLayout;

  public UserListFragment$AllUserViewHolder_ViewBinding(final UserListFragment.AllUserViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
    // The description string is only used in the error when the id is missing from the row layout.
    view = Utils.findRequiredView(source, R.id.userDetails_Layout, "method 'showUserDetails'");
    userDetailsLayout = view;
    // The debouncing listener drops a tap that follows another too closely, so a double tap opens
    // the details once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUserDetails();
      }
    });
  }

  @Override
  public void unbind() {
    UserListFragment.AllUserViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.primeImage_ImageView = null;

    // Removing the listener stops it from holding the old target after unbind.
    userDetailsLayout.setOnClickListener(null);
    userDetailsLayout = null;
  }
}
