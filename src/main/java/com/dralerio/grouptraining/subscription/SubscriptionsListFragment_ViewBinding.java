/*
 * Binds SubscriptionsListFragment's RecyclerView from the given root view and clears that field on
 * unbind.
 */
package com.dralerio.grouptraining.subscription;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SubscriptionsListFragment_ViewBinding implements Unbinder {
  private SubscriptionsListFragment target;

  public SubscriptionsListFragment_ViewBinding(SubscriptionsListFragment target, View source) {
    this.target = target;

    // Throws at bind time if subs_Recycler is missing from the layout or is not a RecyclerView.
    target.subs_Recycler = Utils.findRequiredViewAsType(source, R.id.subs_Recycler, "field 'subs_Recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubscriptionsListFragment target = this.target;
    // unbind works only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subs_Recycler = null;
  }
}
