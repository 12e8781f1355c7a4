/*
 * Hosts the sign-in flow. On each start it either sends a user whose Firebase e-mail is verified
 * straight to HomeActivity, or shows the sign-in fragment in the first container. The second
 * container holds the sign-up fragment and is visible only while sign-up is open, so its
 * visibility doubles as the screen's state. SignInFragment calls back into showSnackBar and
 * showSignUpFragment. The back button closes the sign-up layer before it closes the activity.
 */
package com.dralerio.grouptraining.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class SignInActivity extends BaseActivity {

    private static final String TAG = "nnn_SignInAct";
    @BindView(R.id.container2_Fragment)
    public FrameLayout container2_Fragment;
    @BindView(R.id.activity_CL)
    ConstraintLayout activity_CL;
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called for its side effect of setting up CleverTap's default instance with the
        // application context; the returned object is discarded.
        CleverTapAPI.getDefaultInstance(getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout; every view field stays null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each start resets to the sign-in state, since onStart also runs when the activity comes
        // back from the background with sign-up open.
        container2_Fragment.setVisibility(View.GONE);
        // The extra is optional; when it is absent, the inherited batchId keeps its previous
        // value.
        if (getIntent().hasExtra("batch_id")) {
            batchId = getIntent().getStringExtra("batch_id");
        }

        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // A signed-in user whose e-mail is not yet verified is treated like no user and sees the
        // sign-in form again.
        if (currentUser != null && currentUser.isEmailVerified()) {
            UserEntity userEntity = new UserEntity();
            userEntity.setUserName(currentUser.getDisplayName());
            userEntity.setEmail(currentUser.getEmail());
            userEntity.setDob(currentUser.getUid());
            CleverTapEvents cleverTapEvents = new CleverTapEvents(getApplicationContext());
            cleverTapEvents.sendUserProfile(currentUser);
            // finish() removes this screen, so pressing back from HomeActivity does not return to
            // sign-in.
            startActivity(new Intent(context, HomeActivity.class));
            finish();
        } else {
            showSignInFragment();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeBackground(activity_container_background);
    }

    public void showSnackBar(String text) {
        Snackbar.make(activity_CL, text, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Reuses a fragment already registered under TAG_SIGN_IN instead of creating a second one,
     * then hides the sign-up layer.
     */
    public void showSignInFragment() {
        Fragment fragment = fragmentManager.findFragmentByTag(FragTag.TAG_SIGN_IN);
        if (fragment == null) {
            fragment = SignInFragment.newInstance();
        }
        replaceFragment(container1_Fragment.getId(), fragment, FragTag.TAG_SIGN_IN);
        container2_Fragment.setVisibility(View.GONE);
    }

    public void showSignUpFragment() {
        // The container is made visible before the transaction so the sign-up fragment placed in
        // it can be seen; an existing fragment with the tag is reused, as in showSignInFragment.
        container2_Fragment.setVisibility(View.VISIBLE);
        Fragment fragment = fragmentManager.findFragmentByTag(FragTag.TAG_SIGN_UP);
        if (fragment == null) {
            fragment = SignUpFragment.newInstance();
        }
        replaceFragment(container2_Fragment.getId(), fragment, FragTag.TAG_SIGN_UP);
    }

    @Override
    public void onBackPressed() {
        // Back only hides the container. No fragment transaction happens, so the sign-up fragment
        // stays in it, and showSignUpFragment finds it again by tag. Otherwise the activity
        // finishes without calling super.
        if (container2_Fragment.getVisibility() == View.VISIBLE) {
            container2_Fragment.setVisibility(View.GONE);
        } else {
            finish();
        }
    }

}
