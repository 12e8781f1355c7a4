/*
 * Fills AppTimePickerDialog's timePicker field from the inflated layout by id and nulls it again
 * on unbind, which throws if called twice.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AppTimePickerDialog_ViewBinding implements Unbinder {
  private AppTimePickerDialog target;

  public AppTimePickerDialog_ViewBinding(AppTimePickerDialog target, View source) {
    this.target = target;

    // Throws when the layout has no view with this id or the view is not a TimePicker.
    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    AppTimePickerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
  }
}
