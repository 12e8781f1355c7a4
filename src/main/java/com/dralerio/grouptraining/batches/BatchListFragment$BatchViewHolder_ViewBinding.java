/*
 * Wires a batch row's views into a BatchListFragment.BatchViewHolder: the constructor looks up
 * each required view in the row, stores the text and divider views on the holder, and attaches
 * click listeners that call the holder's showDetails, startSessionClicked and showInfo. The four
 * clickable views are kept in fields so that unbind can later detach their listeners and drop
 * every reference, after which this binding cannot be used again.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchListFragment$BatchViewHolder_ViewBinding implements Unbinder {
  private BatchListFragment.BatchViewHolder target;

  /**
   * Each of these four fields holds one clickable view found in the constructor, and unbind relies
   * on all of them being set when it clears the listeners.
   */
  private View view7f0a0095;

  private View view7f0a0096;

  private View view7f0a03b0;

  private View view7f0a0231;

  public BatchListFragment$BatchViewHolder_ViewBinding(final BatchListFragment.BatchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.srNo_TextView = Utils.findRequiredViewAsType(source, R.id.srNo_TextView, "field 'srNo_TextView'", TextView.class);
    // The name and time views share one action: a tap on either calls showDetails, which is why
    // both lookups name that method in their error text.
    view = Utils.findRequiredView(source, R.id.batchName_TextView, "field 'batchName_TextView' and method 'showDetails'");
    target.batchName_TextView = Utils.castView(view, R.id.batchName_TextView, "field 'batchName_TextView'", TextView.class);
    view7f0a0095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
    view = Utils.findRequiredView(source, R.id.batchTime_TextView, "field 'batchTime_TextView' and method 'showDetails'");
    target.batchTime_TextView = Utils.castView(view, R.id.batchTime_TextView, "field 'batchTime_TextView'", TextView.class);
    view7f0a0096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDetails();
      }
    });
    target.line_View = Utils.findRequiredView(source, R.id.line_View, "field 'line_View'");
    // The start-session and info views get no holder field; only their listeners are kept, through
    // the saved view references.
    view = Utils.findRequiredView(source, R.id.startSession_TextView, "method 'startSessionClicked'");
    view7f0a03b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSessionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_ImageView, "method 'showInfo'");
    view7f0a0231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showInfo();
      }
    });
  }

  @Override
  public void unbind() {
    BatchListFragment.BatchViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Holder fields are cleared before the listeners so the holder keeps no view references after
    // unbinding.
    target.srNo_TextView = null;
    target.batchName_TextView = null;
    target.batchTime_TextView = null;
    target.line_View = null;

    view7f0a0095.setOnClickListener(null);
    view7f0a0095 = null;
    view7f0a0096.setOnClickListener(null);
    view7f0a0096 = null;
    view7f0a03b0.setOnClickListener(null);
    view7f0a03b0 = null;
    view7f0a0231.setOnClickListener(null);
    view7f0a0231 = null;
  }
}
