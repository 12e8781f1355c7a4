/*
 * Wires BackupOptionsDialog's radio group and three radio buttons to views in the inflated layout.
 * It also routes clicks on the done and cancel buttons to submit and cancel. The two button views
 * are kept in fields so unbind can remove their click listeners as well as clear the dialog's view
 * references. A second unbind throws.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class BackupOptionsDialog_ViewBinding implements Unbinder {
  private BackupOptionsDialog target;

  private View doneButton;

  private View cancelButton;

  public BackupOptionsDialog_ViewBinding(final BackupOptionsDialog target, View source) {
    this.target = target;

    target.interval_RadioGroup = Utils.findRequiredViewAsType(source, R.id.interval_RadioGroup, "field 'interval_RadioGroup'", RadioGroup.class);
    target.oneRadio = Utils.findRequiredViewAsType(source, R.id.oneRadio, "field 'oneRadio'", RadioButton.class);
    target.twoRadio = Utils.findRequiredViewAsType(source, R.id.twoRadio, "field 'twoRadio'", RadioButton.class);
    target.threeRadio = Utils.findRequiredViewAsType(source, R.id.threeRadio, "field 'threeRadio'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.done_Button, "method 'submit'");
    doneButton = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has posted a reset
    // after the first one, so a quick double tap runs submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_Button, "method 'cancel'");
    cancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override
  public void unbind() {
    BackupOptionsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interval_RadioGroup = null;
    target.oneRadio = null;
    target.twoRadio = null;
    target.threeRadio = null;

    // Detaching the listeners drops the reference to the dialog that the anonymous classes hold
    // through target.
    doneButton.setOnClickListener(null);
    doneButton = null;
    cancelButton.setOnClickListener(null);
    cancelButton = null;
  }
}
