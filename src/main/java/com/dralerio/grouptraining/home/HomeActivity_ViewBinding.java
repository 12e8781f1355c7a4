/*
 * Connects `HomeActivity` to its layout: fills in `activity_container_background` and routes
 * clicks on the six card views to the matching tile methods through debouncing listeners. The card
 * views are kept in fields so that `unbind` can remove their listeners and drop every reference,
 * including the one to the activity.
 */
package com.dralerio.grouptraining.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View clubView;

  private View membersView;

  private View devicesView;

  private View batchesView;

  private View programsView;

  private View logsView;

  /**
   * Binds against the window's decor view, so the lookups search the whole content hierarchy of
   * the activity.
   */
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each description string is used in the error `Utils` reports when the required view or type
    // is not found in `source`.
    target.activity_container_background = Utils.findRequiredViewAsType(source, R.id.activity_container_background, "field 'activity_container_background'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cardOne, "method 'club'");
    clubView = view;
    // The tile methods guard against repeat launches with `tileClicked`; the debouncing listener
    // additionally collapses rapid repeated clicks before they reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.club();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardTwo, "method 'members'");
    membersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.members();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardThree, "method 'devices'");
    devicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.devices();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFour, "method 'batches'");
    batchesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.batches();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardFive, "method 'programs'");
    programsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.programs();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSix, "method 'logs'");
    logsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logs();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is nulled first, so a second `unbind` call throws instead of clearing the views
    // twice.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_container_background = null;

    clubView.setOnClickListener(null);
    clubView = null;
    membersView.setOnClickListener(null);
    membersView = null;
    devicesView.setOnClickListener(null);
    devicesView = null;
    batchesView.setOnClickListener(null);
    batchesView = null;
    programsView.setOnClickListener(null);
    programsView = null;
    logsView.setOnClickListener(null);
    logsView = null;
  }
}
