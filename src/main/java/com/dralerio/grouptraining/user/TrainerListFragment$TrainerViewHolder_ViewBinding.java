/*
 * Wires one trainer row holder to its item view. The constructor fills the three view fields,
 * failing when a required id is absent, and routes taps on the row layout to showTrainerDetails
 * through a debouncing listener. unbind nulls the fields, detaches that listener and throws if
 * called twice.
 */
package com.dralerio.grouptraining.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class TrainerListFragment$TrainerViewHolder_ViewBinding implements Unbinder {
  private TrainerListFragment.TrainerViewHolder target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View userDetailsLayout;

  public TrainerListFragment$TrainerViewHolder_ViewBinding(final TrainerListFragment.TrainerViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.profile_ImageView = Utils.findRequiredViewAsType(source, R.id.profile_ImageView, "field 'profile_ImageView'", ImageView.class);
    target.userName_TextView = Utils.findRequiredViewAsType(source, R.id.userName_TextView, "field 'userName_TextView'", TextView.class);
    target.primeImage_ImageView = Utils.findRequiredViewAsType(source, R.id.primeImage_ImageView, "field 'primeImage_ImageView'", ImageView.class);
    // The description names the method, so a missing view reports which click binding failed.
    view = Utils.findRequiredView(source, R.id.userDetails_Layout, "method 'showTrainerDetails'");
    userDetailsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTrainerDetails();
      }
    });
  }

  @Override
  public void unbind() {
    TrainerListFragment.TrainerViewHolder target = this.target;
    // Nulling target first makes a repeated unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_ImageView = null;
    target.userName_TextView = null;
    target.primeImage_ImageView = null;

    userDetailsLayout.setOnClickListener(null);
    userDetailsLayout = null;
  }
}
