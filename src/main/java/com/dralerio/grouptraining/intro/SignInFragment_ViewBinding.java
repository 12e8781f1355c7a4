/*
 * Binds SignInFragment's view fields to views found by id in an inflated layout and routes clicks
 * on five views to the fragment's handler methods. The constructor looks up each required view,
 * casts the ones that back fields, and keeps every clicked view in its own field so unbind can
 * later detach its listener. unbind clears the fragment's view fields and those listeners, and it
 * may run only once: a second call throws.
 */
package com.dralerio.grouptraining.intro;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralerio.grouptraining.R;

public class SignInFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It becomes null after unbind, and that null is how a repeated
     * unbind is detected.
     */
    private SignInFragment target;

    /**
     * These five fields hold the views that were given click listeners and exist only so unbind
     * can remove them. The last two are bound for a click method only and back no fragment field.
     */
    private View view2131362116;
    private View view2131362109;
    private View view2131362216;
    private View view2131362253;
    private View view2131362308;

    public SignInFragment_ViewBinding(final SignInFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType does the lookup and the cast in one step. The description string
        // is used in the error raised when the id is missing from the layout or the view has the
        // wrong type.
        target.userName_EditText = Utils.findRequiredViewAsType(source, R.id.userName_EditText, "field 'userName_EditText'", EditText.class);
        target.password_EditText = Utils.findRequiredViewAsType(source, R.id.password_EditText, "field 'password_EditText'", EditText.class);
        // A view that backs both a field and a click method is found once, cast for the field and
        // then given the listener.
        view = Utils.findRequiredView(source, R.id.gmailSignIn_Button, "field 'gmailSignIn_Button' and method 'gmailSignInButtonClicked'");
        target.gmailSignIn_Button = Utils.castView(view, R.id.gmailSignIn_Button, "field 'gmailSignIn_Button'", Button.class);
        view2131362116 = view;
        // Butter Knife's debouncing listener drops a second tap on any bound view if it arrives
        // before the main thread has re-enabled clicks after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gmailSignInButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.emailSignIn_Button, "field 'emailSignIn_Button' and method 'emailSignInButtonClicked'");
        target.emailSignIn_Button = Utils.castView(view, R.id.emailSignIn_Button, "field 'emailSignIn_Button'", Button.class);
        view2131362109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.emailSignInButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.showPassword_ImageView, "field 'showPassword_ImageView' and method 'showPassword'");
        target.showPassword_ImageView = Utils.castView(view, R.id.showPassword_ImageView, "field 'showPassword_ImageView'", ImageView.class);
        view2131362216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPassword();
            }
        });
        // This view is bound only for its click method, so no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.tv_dont_have_account, "method 'showSignUpScreen'");
        view2131362253 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSignUpScreen();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'forgotPasswordClicked'");
        view2131362308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgotPasswordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before the view fields are
        // nulled, so a repeated call hits the null check and throws.
        SignInFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.userName_EditText = null;
        target.password_EditText = null;
        target.gmailSignIn_Button = null;
        target.emailSignIn_Button = null;
        target.showPassword_ImageView = null;

        // Removing the listeners stops these views from holding the anonymous listeners, which
        // capture the fragment.
        view2131362116.setOnClickListener(null);
        view2131362116 = null;
        view2131362109.setOnClickListener(null);
        view2131362109 = null;
        view2131362216.setOnClickListener(null);
        view2131362216 = null;
        view2131362253.setOnClickListener(null);
        view2131362253 = null;
        view2131362308.setOnClickListener(null);
        view2131362308 = null;
    }
}
