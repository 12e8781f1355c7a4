/*
 * Runs a heart-rate grid session for one batch. The activity reads the batch id and type from its
 * intent, takes a time-based session id, and shows the grid fragment full-size in the first
 * container while the second stays hidden. It watches the GridViewModel's sessionEnded flag. When
 * the flag turns true, it either opens the session result screen and queues the score upload, or
 * just closes. currentFragTag records which fragment is on top, so a back press either asks before
 * abandoning the grid or pops the batch-details fragment.
 */
package com.dralerio.grouptraining.grid;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.batches.MergedBatchFragment;
import com.dralerio.grouptraining.grid.grid.GridViewModel;
import com.dralerio.grouptraining.grid.grid.ui.GridFragment;
import com.dralerio.grouptraining.sessions.SessionResultActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.workers.WorkCreator;

import timber.log.Timber;

public class HRGridActivity extends BaseActivity {
    private static final String TAG = "nnn_HRGridAct";
    GridFragment hrGridFragment;
    /**
     * Set to the grid tag in showGridFragment and to the details tag in showAddUserFragment;
     * onBackPressed reads it, so it must be set before any back press.
     */
    String currentFragTag;
    public static long START_TIME = 0L;
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;
    long batchID;
    MergedBatchFragment regularBatchDetailFragment;
    GridViewModel viewModel;
    long sessionID;
    int batchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(GridViewModel.class);
        // Zeroes container1's margins and hides container2 so the grid fills the screen.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container1_Fragment.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        container1_Fragment.setLayoutParams(layoutParams);
        container2_Fragment.setVisibility(View.GONE);

        // A missing batch id yields -1 and the activity closes at once; a missing type defaults to
        // 4, which the session-end handler treats as having no result screen.
        batchID = getIntent().getLongExtra("batch_id", -1L);
        batchType = getIntent().getIntExtra("batch_type", 4);
        if (batchID == -1L) {
            finish();
            return;
        }
        // The session id is the start time in milliseconds. On recreation it is restored from
        // saved state, so the session keeps its first id instead of taking a new timestamp.
        sessionID = savedInstanceState != null
                ? savedInstanceState.getLong("session_id", System.currentTimeMillis())
                : System.currentTimeMillis();

        showGridFragment();

        viewModel.sessionEnded.observe(this, ended -> {
            Timber.d("sessionEnded: %s", ended);
            // The finally block closes the activity in every branch, even if starting the result
            // screen or queuing the upload throws. For example, batch type 2 opens
            // SessionResultActivity and uploads scores, while batch type 4 just closes.
            if (ended)
                try {
                    if (batchType != 4) {
                        startActivity(new Intent(context, SessionResultActivity.class).putExtra("batch_id", batchID).putExtra("session_id", sessionID).putExtra("from_session", true));
                        animate();

                        // Email sending defaults to on when the preference is absent.
                        boolean sendEmail = spfApp.getBoolean("send_email", true);
                        WorkCreator workCreator = new WorkCreator(this);
                        workCreator.calculateHrScoreAndUpload(sessionID, sendEmail);
                    } else
                        finish();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    finish();
                }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("session_id", sessionID);
    }

    private void showGridFragment() {
        currentFragTag = FragTag.TAG_HR_GRID;

        // Reuses a fragment already registered under the tag, such as one restored after
        // recreation, rather than creating a duplicate.
        hrGridFragment = (GridFragment) fragmentManager.findFragmentByTag(currentFragTag);

        if (hrGridFragment == null) {
            Timber.d("SessionID: %d", sessionID);
            hrGridFragment = GridFragment.newInstance(batchID, sessionID, BatchesActivity.currentTsID, batchType);
        }
        replaceFragment(container1_Fragment.getId(), hrGridFragment, currentFragTag);
    }

    public void showAddUserFragment(long sessionID) {
        currentFragTag = FragTag.TAG_BATCH_DETAILS;
        regularBatchDetailFragment = (MergedBatchFragment) fragmentManager.findFragmentByTag(currentFragTag);
        if (regularBatchDetailFragment == null) {
            regularBatchDetailFragment = MergedBatchFragment.newInstance(batchID, sessionID);
        }
        addFrag(container1_Fragment.getId(), regularBatchDetailFragment, currentFragTag, true);
    }

    @Override
    public void onBackPressed() {
        if (currentFragTag.equals(FragTag.TAG_HR_GRID)) {
            backClickedOnGrid();
        } else {
            // Resetting the tag before super handles the press means the next back press on the
            // grid asks for confirmation again.
            currentFragTag = FragTag.TAG_HR_GRID;
            super.onBackPressed();
        }
    }

    private void backClickedOnGrid() {

        // Confirming deletes the session data through the grid fragment before closing; cancelling
        // or tapping outside keeps the session running.
        new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert)
                .setTitle("Quit session?")
                .setMessage("Are you sure you want to quit, you will lose your session data if you continue!")
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    hrGridFragment.deleteSession();
                    finish();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setCancelable(true)
                .show();
    }

}
