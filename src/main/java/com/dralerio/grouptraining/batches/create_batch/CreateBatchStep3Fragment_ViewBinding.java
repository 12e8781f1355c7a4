/*
 * Connects CreateBatchStep3Fragment to its layout. The constructor looks up the calendar view and
 * the Done button, and both must exist in source or the lookup fails. It wires the button's clicks
 * to doneClicked, and unbind undoes this once by clearing the field and the listener.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.views.KalendarView;

public class CreateBatchStep3Fragment_ViewBinding implements Unbinder {
  private CreateBatchStep3Fragment target;

  private View view7f0a0160;

  public CreateBatchStep3Fragment_ViewBinding(final CreateBatchStep3Fragment target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", KalendarView.class);
    view = Utils.findRequiredView(source, R.id.done_Button, "method 'doneClicked'");
    view7f0a0160 = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not call doneClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CreateBatchStep3Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;

    view7f0a0160.setOnClickListener(null);
    view7f0a0160 = null;
  }
}
