/*
 * Wires one date row: the constructor looks up the date TextView inside the row's view, stores it
 * on the holder and sends its debounced clicks to dateClicked. unbind undoes both and may run only
 * once.
 */
package com.dralerio.grouptraining.batches;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BatchInfoActivity$DatesViewHolder_ViewBinding implements Unbinder {
  private BatchInfoActivity.DatesViewHolder target;

  /**
   * Kept so that unbind can detach the click listener after the holder's own field has been
   * cleared.
   */
  private View dateClickedView;

  public BatchInfoActivity$DatesViewHolder_ViewBinding(
      final BatchInfoActivity.DatesViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.date_TextView, "field 'date_TextView' and method 'dateClicked'");
    target.date_TextView = Utils.castView(view, R.id.date_TextView, "field 'date_TextView'", TextView.class);
    dateClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchInfoActivity.DatesViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date_TextView = null;

    // Detaching the listener drops the anonymous class's reference to the holder, so the row view
    // no longer keeps it alive.
    dateClickedView.setOnClickListener(null);
    dateClickedView = null;
  }
}
