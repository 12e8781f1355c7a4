/*
 * Connects FCMSignInFragment's three EditTexts and its sign-in button to the layout, sends button
 * clicks to loginSuccessful, and undoes all of it in unbind.
 */
package com.dralerio.grouptraining.intro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class FCMSignInFragment_ViewBinding implements Unbinder {
  private FCMSignInFragment target;

  /**
   * Holds the button so unbind can detach its click listener even after the fragment's field has
   * been cleared.
   */
  private View view7f0a01c2;

  public FCMSignInFragment_ViewBinding(final FCMSignInFragment target, View source) {
    this.target = target;

    View view;
    target.email_EditText = Utils.findRequiredViewAsType(source, R.id.email_EditText, "field 'email_EditText'", EditText.class);
    target.clubName_EditText = Utils.findRequiredViewAsType(source, R.id.clubName_EditText, "field 'clubName_EditText'", EditText.class);
    target.fcm_EditText = Utils.findRequiredViewAsType(source, R.id.fcm_EditText, "field 'fcm_EditText'", EditText.class);
    // The button is looked up once and used for both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.gmailSignIn_Button, "field 'gmailSignIn_Button' and method 'loginSuccessful'");
    target.gmailSignIn_Button = Utils.castView(view, R.id.gmailSignIn_Button, "field 'gmailSignIn_Button'", Button.class);
    view7f0a01c2 = view;
    // Clicks reach loginSuccessful through ButterKnife's debouncing listener rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginSuccessful();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FCMSignInFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.email_EditText = null;
    target.clubName_EditText = null;
    target.fcm_EditText = null;
    target.gmailSignIn_Button = null;

    view7f0a01c2.setOnClickListener(null);
    view7f0a01c2 = null;
  }
}
