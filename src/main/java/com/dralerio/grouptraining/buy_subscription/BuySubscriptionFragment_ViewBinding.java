/*
 * Connects BuySubscriptionFragment's four plan buttons to buyNow. The constructor requires each
 * view to exist in source and gives it a debouncing click listener. Each listener passes the
 * clicked view on, so buyNow can tell the plans apart by ID. With no bound fields, unbind only
 * clears the four listeners and stored views, and it throws if called a second time.
 */
package com.dralerio.grouptraining.buy_subscription;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BuySubscriptionFragment_ViewBinding implements Unbinder {
  private BuySubscriptionFragment target;

  private View view7f0a0296;

  private View view7f0a01dd;

  private View view7f0a04a6;

  private View view7f0a03d9;

  public BuySubscriptionFragment_ViewBinding(final BuySubscriptionFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.monthly, "method 'buyNow'");
    view7f0a0296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared buyNow choose the plan with view.getId().
        target.buyNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.h_yearly, "method 'buyNow'");
    view7f0a01dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yearly, "method 'buyNow'");
    view7f0a04a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.t_yearly, "method 'buyNow'");
    view7f0a03d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
    view7f0a01dd.setOnClickListener(null);
    view7f0a01dd = null;
    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a03d9.setOnClickListener(null);
    view7f0a03d9 = null;
  }
}
