/*
 * Assigns the dialog's views from source into its fields and routes the next button to nextClicked
 * until unbind undoes both. unbind may run only once, since it clears target first.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

/**
 * Binds the two type choices and the description, and wires the next button to nextClicked().
 */
public class BatchTypeDialog_ViewBinding implements Unbinder {
  private BatchTypeDialog target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View nextButton;

  public BatchTypeDialog_ViewBinding(final BatchTypeDialog target, View source) {
    this.target = target;

    View view;
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radioButton1, "field 'radioButton1'", RadioButton.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radioButton2, "field 'radioButton2'", RadioButton.class);
    target.description_TextView = Utils.findRequiredViewAsType(source, R.id.description_TextView, "field 'description_TextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_Button, "method 'nextClicked'");
    nextButton = view;
    // ButterKnife's debouncing listener drops further clicks until a post on the main looper turns
    // them on again, so a quick double tap calls nextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BatchTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws above.
    this.target = null;

    target.radioButton1 = null;
    target.radioButton2 = null;
    target.description_TextView = null;

    // Dropping the listener releases the anonymous class, which holds the dialog.
    nextButton.setOnClickListener(null);
    nextButton = null;
  }
}
