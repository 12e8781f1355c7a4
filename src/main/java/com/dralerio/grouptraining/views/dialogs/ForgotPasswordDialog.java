/*
 * Shows a title-less dialog where the user types an email address and asks FirebaseAuth to send a
 * password reset message to it. A button click runs validate, which either marks the field with an
 * error or calls sendRequestToResetPassword. That method shows a progress dialog, and its
 * completion listener reports the result in a toast and hides the progress dialog. On success
 * only, it also schedules this dialog to close two seconds later, and onStop cancels that
 * scheduled close.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;

public class ForgotPasswordDialog extends Dialog {
  @BindView(R.id.forgot_email) EditText editTextForgotEmail;

  FirebaseAuth mAuth;
  String email;
  Activity activity;
  ProgressDialog progressDialog;
  /**
   * Holds the delayed dismiss posted after a successful request; onStop removes it through the
   * same runnable reference.
   */
  Handler handler = new Handler();
  Runnable runnable = () -> {
    dismiss();
  };

  public ForgotPasswordDialog(Activity activity, FirebaseAuth mAuth, String email) {
    super(activity);
    this.activity = activity;
    this.mAuth = mAuth;
    progressDialog = new ProgressDialog(activity);
    this.email = email;
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_forgot_password);
    // Binding must follow setContentView, because the binder looks the views up in the dialog
    // window and fails when a required one is missing.
    ButterKnife.bind(this);
  }

  @OnClick(R.id.btn_forgot_password) public void forgotPassword() {
    validate();
  }

  private void validate() {
    // The trimmed text of the field replaces the address given to the constructor, so the request
    // uses what the user typed.
    email = editTextForgotEmail.getText().toString().trim();
    if (email.equals("")) {
      editTextForgotEmail.setError("Please enter Email-Id!");
    } else if (!UserParams.isValidEmail(email)) {
      editTextForgotEmail.setError("Invalid Email-Id!");
    } else {
      sendRequestToResetPassword(email);
    }
  }

  private void sendRequestToResetPassword(String email) {
    progressDialog.show();
    try {
      mAuth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
        if (task.isSuccessful()) {
          Toast.makeText(activity, "Reset Password Link Sent On E-mail", Toast.LENGTH_LONG)
              .show();
          handler.postDelayed(runnable, 2000);
        } else {
          Toast.makeText(activity, "Some Error Occur", Toast.LENGTH_LONG).show();
        }
        progressDialog.dismiss();
      });
    } catch (Exception e) {
      e.printStackTrace();
      Snackbar.make(editTextForgotEmail, "Some Error Occur", Snackbar.LENGTH_LONG).show();
    }
  }

  @Override protected void onStop() {
    super.onStop();
    handler.removeCallbacks(runnable);
  }
}
