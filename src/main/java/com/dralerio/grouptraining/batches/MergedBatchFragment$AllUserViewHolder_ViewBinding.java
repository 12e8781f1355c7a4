/*
 * Binds an unallocated-user row. It looks up the row's layout, profile image, name text and prime
 * marker in the given item view and stores them in the holder's fields. Clicks on the layout call
 * addToBatch through a debounced listener. unbind nulls those fields and detaches the listener,
 * and it may run only once: a second call throws IllegalStateException.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class MergedBatchFragment$AllUserViewHolder_ViewBinding implements Unbinder {
  private MergedBatchFragment.AllUserViewHolder target;

  private View userDetailsLayoutView;

  public MergedBatchFragment$AllUserViewHolder_ViewBinding(final MergedBatchFragment.AllUserViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The layout is required both as a field and as the click source, so a missing view fails here
    // with a message that names both uses.
    view = Utils.findRequiredView(source, R.id.userDetails_Layout, "field 'userDetails_Layout' and method 'addToBatch'");
    target.userDetails_Layout = Utils.castView(view, R.id.userDetails_Layout, "field 'userDetails_Layout'", ConstraintLayout.class);
    // Kept here so unbind can still remove the listener after the holder's own field has been
    // cleared.
    userDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToBatch();
      }
    });
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MergedBatchFragment.AllUserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userDetails_Layout = null;
    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.primeImage_ImageView = null;

    userDetailsLayoutView.setOnClickListener(null);
    userDetailsLayoutView = null;
  }
}
