/*
 * Connects ForgotPasswordDialog to its views: it fills the email field and wires the reset button
 * to forgotPassword through a debouncing listener, and unbind undoes both.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class ForgotPasswordDialog_ViewBinding implements Unbinder {
  private ForgotPasswordDialog target;

  private View view7f0a00b1;

  public ForgotPasswordDialog_ViewBinding(ForgotPasswordDialog target) {
    // With no source view given, lookups run against the dialog window's decor view, which holds
    // the layout set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordDialog_ViewBinding(final ForgotPasswordDialog target, View source) {
    this.target = target;

    View view;
    target.editTextForgotEmail = Utils.findRequiredViewAsType(source, R.id.forgot_email, "field 'editTextForgotEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_forgot_password, "method 'forgotPassword'");
    view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgotPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordDialog target = this.target;
    // A second unbind fails here instead of touching references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextForgotEmail = null;

    view7f0a00b1.setOnClickListener(null);
    view7f0a00b1 = null;
  }
}
