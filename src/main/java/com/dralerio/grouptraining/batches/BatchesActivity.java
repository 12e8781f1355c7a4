/*
 * Hosts two fragment panes: container1 shows the batch list or the settings screen, and container2
 * shows detail panels chosen by the list. Each onResume reads the goto_fragment extra, with 2
 * meaning settings and anything else the batch list, and rebuilds that pane. Also receives payment
 * results and forwards them to the callback registered with setActionPAyment. Two static fields
 * hold state shared by every instance in the process.
 */
package com.dralerio.grouptraining.batches;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionViewModel;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.settings.ClubDetailsFragment;
import com.dralerio.grouptraining.settings.SettingsFragment;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.user.UserListFragment;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.razorpay.PaymentResultListener;

public class BatchesActivity extends BaseActivity implements PaymentResultListener {
    /**
     * Static, so it is shared across activity instances; it starts at -1.
     */
    public static long currentTsID = -1;
    /**
     * Static and shared; onDestroy resets it to false.
     */
    public static boolean isSessionInProgress;
    //Fragment containers
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_FL;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_FL;
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    //Fragments
    BatchListFragment batchListFragment;
    SettingsFragment settingsFragment;
    //Variables
    BuySubscriptionViewModel.Action<String> actionPAyment;
    String currentFrag;
    /**
     * Stays -1 until checkBatch receives a non-null batch.
     */
    public long currentBatchID = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        // Must follow setContentView, since the views to bind exist only after the layout is
        // inflated.
        ButterKnife.bind(this);
    }


    public void showTrialEndedMessage() {
        // The flag is saved before the dialog is shown, so it stays set however the dialog is
        // closed.
        spfApp.edit().putBoolean("shown", true).apply();
        new AlertDialog.Builder(this)
                .setMessage(R.string.trail_over)
                .setPositiveButton(R.string.ok, (dialog, i) -> {
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing extra defaults to 1. Any value but 2 shows the batch list, and because this
        // runs on every resume, the left pane is rebuilt each time the activity returns to the
        // front.
        int fragment = getIntent().getIntExtra("goto_fragment", 1);
        changeBackground(activity_container_background);
        if (fragment == 2)
            showSettingsFragment();
        else
            showGroupListFragment();
    }

    @Override
    public void onBackPressed() {
        // Closes the activity outright instead of popping the fragment back stack.
        finish();
    }

    @Override
    protected void onDestroy() {
        isSessionInProgress = false;
        super.onDestroy();
    }

    /*----------------------------Navigation Methods---------------------------*/
    public void showGroupListFragment() {
        currentFrag = FragTag.TAG_BATCH_LIST;
        // A fresh list fragment is created on every call.
        batchListFragment = BatchListFragment.newInstance();
        replaceFrag(container1_FL.getId(), batchListFragment, currentFrag, false);
    }

    /**
     * Rebuilds the list first so the new batch appears, then opens its details in the second pane.
     */
    public void newBatchCreated(long batchID) {
        showGroupListFragment();
        showDetailsFragment(batchID);
    }

    /**
     * The second argument of -1 is passed unchanged to MergedBatchFragment.
     */
    public void showDetailsFragment(long id) {
        currentFrag = FragTag.TAG_BATCH_DETAILS;
        MergedBatchFragment batchFragment = MergedBatchFragment.newInstance(id, -1);
        replaceFrag(container2_FL.getId(), batchFragment, currentFrag, false);
    }

    public void showCreateBatchFragment(long batchID) {
        // With no trainers, a dialog that cannot be cancelled is shown. Its only button opens
        // AddUserActivity with is_member set to true.
        if (trainerDao.getAllTrainers().size() > 0) {
            currentFrag = CreateBatchActivity.class.getSimpleName();
            startActivity(new Intent(context, CreateBatchActivity.class).putExtra("batch_id", batchID));
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("You need to add a Trainer first.")
                    .setPositiveButton(R.string.ok, (dialogInterface, i) ->
                            startActivity(new Intent(this, AddUserActivity.class).putExtra("is_member", true)))
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * A null batch shows the user list in the second pane and leaves currentBatchID unchanged.
     */
    public void checkBatch(BatchEntity batchEntity) {
        if (batchEntity != null) {
            currentBatchID = batchEntity.getBatchID();
            showDetailsFragment(batchEntity.getBatchID());
        } else
            showUserList();
    }

    /**
     * Unlike the entity overload, this one does not update currentBatchID.
     */
    public void checkBatch(long batchID) {
        showDetailsFragment(batchID);
    }

    public void showUserList() {
        replaceFragment(container2_FL.getId(),
                UserListFragment.newInstance(), FragTag.TAG_USER_DETAILS_LIST);
    }

    public void showSettingsFragment() {
        // Pops one back stack entry before showing settings.
        fragmentManager.popBackStackImmediate();
        currentFrag = FragTag.TAG_SETTINGS;
        // The settings fragment is created once and reused on later calls.
        if (settingsFragment == null)
            settingsFragment = SettingsFragment.newInstance(true);
        replaceFragment(container1_FL.getId(), settingsFragment, currentFrag);
    }

    public void showClubDetailsFragment() {
        currentFrag = FragTag.TAG_CLUB_DETAILS;
        replaceFrag(container2_FL.getId(), ClubDetailsFragment.newInstance(), currentFrag, false);
    }

    public void changeFragment(Fragment fragment, boolean hasBackStack) {
        // Tags every fragment with the club details tag, whatever fragment is passed in.
        currentFrag = FragTag.TAG_CLUB_DETAILS;
        replaceFrag(container2_FL.getId(), fragment, currentFrag, hasBackStack);
    }


    public void setActionPAyment(BuySubscriptionViewModel.Action<String> actionPAyment) {
        this.actionPAyment = actionPAyment;
    }

    @Override
    public void onPaymentSuccess(String s) {
        if (actionPAyment != null)
            actionPAyment.onSucess(s);
    }

    @Override
    public void onPaymentError(int i, String s) {
        // The error code and message are dropped; the callback only learns that the payment
        // failed.
        if (actionPAyment != null)
            actionPAyment.onFail();
    }
}
