/*
 * Binds a batch-member row: the profile image, name, prime marker and device name views from the
 * item view go into the holder's fields, and clicks on the details layout call userDetailsClicked
 * through a debounced listener. The layout is not stored on the holder, only in this binding, so
 * unbind can detach its listener. unbind clears the fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class MergedBatchFragment$BatchMemberViewHolder_ViewBinding implements Unbinder {
  private MergedBatchFragment.BatchMemberViewHolder target;

  private View userDetailsLayoutView;

  public MergedBatchFragment$BatchMemberViewHolder_ViewBinding(
      final MergedBatchFragment.BatchMemberViewHolder target, View source) {
    this.target = target;

    View view;
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
    target.userDeviceName_TextView = Utils.findRequiredViewAsType(source, R.id.userDeviceName_TextView, "field 'userDeviceName_TextView'", TextView.class);
    // Looked up only as a click source, so the error text for a missing view names just the
    // method.
    view = Utils.findRequiredView(source, R.id.userDetails_Layout, "method 'userDetailsClicked'");
    userDetailsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userDetailsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MergedBatchFragment.BatchMemberViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call fail at the check above.
    this.target = null;

    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.primeImage_ImageView = null;
    target.userDeviceName_TextView = null;

    userDetailsLayoutView.setOnClickListener(null);
    userDetailsLayoutView = null;
  }
}
