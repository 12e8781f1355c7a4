/*
 * Binds SignUpFragment's eight view fields to views found by id in the inflated layout and routes
 * the sign-up button's clicks to setBtnSignUp. Only the button gets a listener, so only the button
 * is kept for unbind. unbind nulls the fragment's fields, removes that listener and throws if it
 * is called a second time.
 */
package com.dralerio.grouptraining.intro;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SignUpFragment_ViewBinding implements Unbinder {
  private SignUpFragment target;

  /**
   * This field holds the sign-up button only so unbind can detach its click listener.
   */
  private View view2131361970;

  public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
    this.target = target;

    View view;
    target.edtxtUsrNme = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'edtxtUsrNme'", EditText.class);
    // The email and password views are looked up as TextView to match the fragment's declared
    // types. An EditText passes this cast because it extends TextView.
    target.edtxtEmailId = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edtxtEmailId'", TextView.class);
    target.edtxtPassword = Utils.findRequiredViewAsType(source, R.id.ed_password, "field 'edtxtPassword'", TextView.class);
    target.edtxtRenterpaswrd = Utils.findRequiredViewAsType(source, R.id.ed_re_password, "field 'edtxtRenterpaswrd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp' and method 'setBtnSignUp'");
    target.btnSignUp = Utils.castView(view, R.id.btn_sign_up, "field 'btnSignUp'", Button.class);
    view2131361970 = view;
    // The debouncing listener drops a second tap that arrives before the main thread re-enables
    // clicks, so one quick double tap runs setBtnSignUp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtnSignUp();
      }
    });
    target.checkBoxPolicy = Utils.findRequiredViewAsType(source, R.id.chkbox_policy, "field 'checkBoxPolicy'", CheckBox.class);
    target.textViewPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textview_privacy_policy, "field 'textViewPrivacyPolicy'", TextView.class);
    target.llPolicy = Utils.findRequiredViewAsType(source, R.id.ll_policy, "field 'llPolicy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before anything else, so a repeated unbind throws instead of nulling
    // the fields again.
    this.target = null;

    target.edtxtUsrNme = null;
    target.edtxtEmailId = null;
    target.edtxtPassword = null;
    target.edtxtRenterpaswrd = null;
    target.btnSignUp = null;
    target.checkBoxPolicy = null;
    target.textViewPrivacyPolicy = null;
    target.llPolicy = null;

    view2131361970.setOnClickListener(null);
    view2131361970 = null;
  }
}
