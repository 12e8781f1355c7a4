/*
 * Collects a name, an email and two password entries, checks them in a fixed order, creates the
 * account with Firebase Authentication and then sends a verification email. onCreate injects the
 * context and preferences. onCreateView binds the views and wires the policy checkbox and the
 * password-length hint. The sign-up button drives setBtnSignUp, then createUser, then
 * sendVerificationEmail, and each step starts only after the one before it succeeds. Once the
 * verification email has been sent, the new user's id, email and entered name are saved to
 * preferences and the host SignInActivity is asked to show the sign-in screen.
 */
package com.dralerio.grouptraining.intro;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import javax.inject.Inject;

import timber.log.Timber;

public class SignUpFragment extends Fragment {

    /**
     * This tag prefixes the Timber debug line written after a successful sign-up.
     */
    private final static String TAG = "nnn_" + SignUpFragment.class.getSimpleName();
    @BindView(R.id.ed_name) EditText edtxtUsrNme;
    @BindView(R.id.ed_email) TextView edtxtEmailId;
    @BindView(R.id.ed_password) TextView edtxtPassword;
    @BindView(R.id.ed_re_password) TextView edtxtRenterpaswrd;
    @BindView(R.id.btn_sign_up) Button btnSignUp;
    @BindView(R.id.chkbox_policy) CheckBox checkBoxPolicy;
    @BindView(R.id.textview_privacy_policy) TextView textViewPrivacyPolicy;
    @BindView(R.id.ll_policy) LinearLayout llPolicy;
    /**
     * These fields hold the trimmed inputs from the latest sign-up click. The asynchronous
     * callbacks read them later, so the name saved to preferences is the one entered when the
     * request started.
     */
    String name, email, password, reenteredPassword, dob;
    ProgressDialog progressDialog;
    @Inject Context context;
    @Inject SharedPreferences spfApp;

    /**
     * auth is assigned in onCreateView, before the sign-up button can be clicked.
     */
    private FirebaseAuth auth;
    /**
     * This flag mirrors the checkbox through the listener set in serviceAndTerm. setBtnSignUp
     * reads the flag, not the checkbox.
     */
    boolean isPolicyChecked = false;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs here so that context and spfApp are set before the view is built or any
        // callback uses them.
        super.onCreate(savedInstanceState);
        ((ApplicationClass)getActivity().getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent. ButterKnife.bind must run before serviceAndTerm
        // and validatePasswordLength, because both use bound views.
        View view = getLayoutInflater().inflate(R.layout.fragment_sign_up, null, false);
        ButterKnife.bind(this, view);
        auth = FirebaseAuth.getInstance();
        serviceAndTerm();
        validatePasswordLength();
        return view;
    }

    private void serviceAndTerm() {
        textViewPrivacyPolicy.setClickable(true);
        textViewPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        // The two-argument Html.fromHtml needs API 24 (N), and older versions use the one-argument
        // form. LinkMovementMethod is what makes the anchors open when tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewPrivacyPolicy.setText(Html.fromHtml("I AGREE TO THE &nbsp; <a href='https://fitnessvendor.example/pages/terms-of-service'> TERMS &amp; CONDITIONS </a> &nbsp;AND <a href='https://fitnessvendor.example/pages/privacy-policy'> PRIVACY POLICY </a> ", Html.FROM_HTML_MODE_LEGACY));
        } else {
            textViewPrivacyPolicy.setText(Html.fromHtml("I AGREE TO THE &nbsp; <a href='https://fitnessvendor.example/pages/terms-of-service'> TERMS &amp; CONDITIONS </a> &nbsp;AND <a href='https://fitnessvendor.example/pages/privacy-policy'> PRIVACY POLICY </a> "));
        }
        // The listener also fires when clearFields unchecks the box, so the flag returns to false
        // after a successful sign-up.
        checkBoxPolicy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isPolicyChecked =isChecked;
            }
        });

    }

    public void validatePasswordLength() {
        // The check runs on every focus change, gaining focus as well as losing it. For example,
        // focusing the empty field shows the error at once because 0 < 8.
        edtxtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                if (edtxtPassword.getText().length()<8) {
                    edtxtPassword.setError("Should be minimum 8 characters");
                }
                else edtxtPassword.setError(null);
            }
        });
    }



    /**
     * Only the first failing check is reported. For example, with name "Ann", a valid email and
     * password "secret1" (7 characters), the flow stops at the length check and the mismatch check
     * is never reached.
     */
    @OnClick(R.id.btn_sign_up)
    public void setBtnSignUp() {

        // Email, password, name and the re-entered password are all trimmed before comparison.
        email = edtxtEmailId.getText().toString().trim();
        password = edtxtPassword.getText().toString().trim();
        name = edtxtUsrNme.getText().toString().trim();
        reenteredPassword = edtxtRenterpaswrd.getText().toString().trim();

        // The policy is checked first, so an unchecked box shows the toast even when every field
        // is empty.
        if (!isPolicyChecked) {
            showToast("Please agree terms and conditions");
        } else if (name.equals("")) {
            edtxtUsrNme.setError("Please enter Name!");
        } else if (email.equals("")) {
            edtxtEmailId.setError("Please enter E-mail Id!");
        } else if (!UserParams.isValidEmail(email)) {
            edtxtEmailId.setError("Invalid E-mail Id!");
        } else if (password.equals("")) {
            edtxtPassword.setError("Please enter Password!");
        } else if (password.length() < 8) {
            edtxtPassword.setError("Please enter minimum 8 characters Password!");
        } else if (reenteredPassword.equals("")) {
            edtxtRenterpaswrd.setError("Please enter Re-enter Password!");
        } else if (!password.equals(reenteredPassword)) {
            showToast("Password does not match!");
        } else {
            createUser();
        }

    }



    // Create User
    private void createUser() {

        // The dialog is kept in a field so the verification callback in sendVerificationEmail can
        // dismiss it. Taps outside the dialog do not close it.
        progressDialog = new ProgressDialog(requireActivity(), R.style.MyTimePickerDialogTheme);
        progressDialog.setTitle("Please wait");
        progressDialog.setMessage("Loading...\t\t\t\t\t\t\n");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        auth.createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(requireActivity(), task -> {
                    if (!task.isSuccessful()) {
                        progressDialog.dismiss();
                        try {
                            // If the task carries no exception, the NullPointerException is caught
                            // and no toast is shown.
                            showToast("Authentication failed." + task.getException().getMessage());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    } else if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                        sendVerificationEmail();
                    } else {
                        progressDialog.dismiss();
                        showToast("Not Created!!!" + task.getException());
                    }
                });
    }

    // Send User verification email
    private void sendVerificationEmail() {
        // The verification email goes to the currently signed-in user, which is the account that
        // was just created.
        FirebaseUser user = auth.getCurrentUser();
        if (user != null) {
            user.sendEmailVerification().addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        progressDialog.dismiss();
                        ((SignInActivity)getActivity()).showSnackBar("E-mail Registered Successfully. Verify this E-mail");
                        // The name is taken from the form, not from the Firebase user. apply
                        // writes the values in the background.
                        SharedPreferences.Editor editor = spfApp.edit();
                        editor.putString("trainer_id", user.getUid());
                        editor.putString("trainer_email", user.getEmail());
                        editor.putString("trainer_name", name);
                        editor.apply();
                        Timber.d(TAG + "onComplete() returned:email " + user.getEmail() + " name " + user.getDisplayName());
                        new CleverTapEvents(context).sendCustomEvent("Sign Up", user);
                        // Fields are cleared before the switch to the sign-in screen, and
                        // unchecking the box also resets isPolicyChecked.
                        clearFields();
                        ((SignInActivity)getActivity()).showSignInFragment();
                    } else {
                        progressDialog.dismiss();
                        showToast("Verification E-mail not sent. " + task.getException());
                    }
                }
            });
        }
    }

    private void clearFields() {
        edtxtEmailId.setText(null);
        edtxtPassword.setText(null);
        edtxtRenterpaswrd.setText(null);
        edtxtUsrNme.setText(null);
        checkBoxPolicy.setChecked(false);

    }

    /**
     * Shows a short toast on the host activity.
     */
    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_SHORT).show();
    }
}
