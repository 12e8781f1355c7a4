/*
 * Hosts two fragment containers: the first shows a trainer or user list, the second a trainer or
 * user details form, chosen by the is_member boolean extra read into isTrainer. onCreate binds the
 * views, reads the batch id and that flag, and shows both panes. Each fragment is created once and
 * then reused, and the details form is handed an email, or null, together with the batch id.
 */
package com.dralerio.grouptraining.user;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;

import timber.log.Timber;

public class AddUserActivity extends BaseActivity {

    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_FL;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_FL;

    boolean isTrainer;
    long currentBatchID;

    Fragment fragmentList;
    Fragment fragmentDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        ButterKnife.bind(this);

        // Defaults to -1 when the intent carries no batch_id extra.
        currentBatchID = getIntent().getLongExtra("batch_id", -1);
        // isTrainer is read from the extra named is_member and defaults to false, so without it
        // the user list and user form are shown.
        isTrainer = getIntent().getBooleanExtra("is_member", false);
        Timber.d("isTrainer: " + isTrainer + " " + currentBatchID);
        showAddUserFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeBackground(activity_container_background);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    public void showAddUserFragment() {
        if (fragmentList == null) {
            if (isTrainer)
                fragmentList = TrainerListFragment.newInstance();
            else
                fragmentList = UserListFragment.newInstance();
        }

        replaceFragment(container1_FL.getId(), fragmentList, FragTag.TAG_USER_DETAILS_LIST);
        // On the first call this creates the details pane; the email passed to it is null.
        showUserDetails(null);
    }

    public void setAnimToNewUserAdd(String email) {
        container2_FL.setVisibility(View.INVISIBLE);
        // The details pane is hidden while its content changes, then shown again one second later.
        new Handler().postDelayed(() -> container2_FL.setVisibility(View.VISIBLE), 1000L);
        showUserDetails(email);
    }

    public void showUserDetails(String email) {
        // The details fragment is created and added only once; later calls just pass the new email
        // and batch id to the existing one.
        if (fragmentDetail == null) {
            if (isTrainer)
                fragmentDetail = AddTrainerFragment.newInstance();
            else
                fragmentDetail = AddUserFragment.newInstance();
            replaceFragment(container2_FL.getId(), fragmentDetail, FragTag.TAG_ADD_USER_FRAG);
        }

        // The cast follows the type created above, so isTrainer decides which setUserName runs.
        if(fragmentDetail instanceof AddTrainerFragment)
            ((AddTrainerFragment) fragmentDetail).setUserName(email,currentBatchID);
        else
            ((AddUserFragment) fragmentDetail).setUserName(email,currentBatchID);

    }
}
