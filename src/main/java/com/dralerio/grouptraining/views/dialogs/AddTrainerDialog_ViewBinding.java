/*
 * Connects AddTrainerDialog's two EditText fields to views in an inflated layout and later clears
 * them. The constructor looks up each view by id and fails if a view is missing or has the wrong
 * type; unbind releases both references.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class AddTrainerDialog_ViewBinding implements Unbinder {
  private AddTrainerDialog target;

  public AddTrainerDialog_ViewBinding(AddTrainerDialog target, View source) {
    this.target = target;

    target.name_EditText = Utils.findRequiredViewAsType(source, R.id.name_EditText, "field 'name_EditText'", EditText.class);
    target.email_EditText = Utils.findRequiredViewAsType(source, R.id.email_EditText, "field 'email_EditText'", EditText.class);
  }

  @Override
  public void unbind() {
    AddTrainerDialog target = this.target;
    // A second unbind is refused because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_EditText = null;
    target.email_EditText = null;
  }
}
