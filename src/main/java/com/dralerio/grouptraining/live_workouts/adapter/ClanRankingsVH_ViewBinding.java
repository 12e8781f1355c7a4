/*
 * Wires a ClanRankingsVH to the views of its row. The constructor looks up each id in the source
 * view and stores the cast result in the holder's field, and unbind clears those fields again. The
 * target reference is the only state: the constructor sets it and the first unbind clears it.
 */
package com.dralerio.grouptraining.live_workouts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ClanRankingsVH_ViewBinding implements Unbinder {
  private ClanRankingsVH target;

  @UiThread
  public ClanRankingsVH_ViewBinding(ClanRankingsVH target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name goes into that error message.
    target.parent_CL = Utils.findRequiredViewAsType(source, R.id.parent_CL, "field 'parent_CL'", ConstraintLayout.class);
    target.rank_TextView = Utils.findRequiredViewAsType(source, R.id.rank_TextView, "field 'rank_TextView'", TextView.class);
    target.profilePic_ImageView = Utils.findRequiredViewAsType(source, R.id.profilePic_ImageView, "field 'profilePic_ImageView'", ImageView.class);
    target.name_TextView = Utils.findRequiredViewAsType(source, R.id.name_TextView, "field 'name_TextView'", TextView.class);
    target.timer_TextView = Utils.findRequiredViewAsType(source, R.id.timer_TextView, "field 'timer_TextView'", TextView.class);
    target.valueIcon = Utils.findRequiredViewAsType(source, R.id.valueIcon, "field 'valueIcon'", ImageView.class);
    target.value_TextView = Utils.findRequiredViewAsType(source, R.id.value_TextView, "field 'value_TextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClanRankingsVH target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.parent_CL = null;
    target.rank_TextView = null;
    target.profilePic_ImageView = null;
    target.name_TextView = null;
    target.timer_TextView = null;
    target.valueIcon = null;
    target.value_TextView = null;
  }
}
