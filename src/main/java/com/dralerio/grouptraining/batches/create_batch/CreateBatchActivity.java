/*
 * Hosts the batch-creation flow as a sequence of fragments, each swapped into one container, and
 * chooses the first step from the batch_id intent extra. The batch id is shared with the steps
 * through a CreateBatchViewModel scoped to this activity. A positive id opens step 1 directly;
 * otherwise the flow starts at the step 0 fragment. Steps 2 and 3 open through showStep2 and
 * showStep3, each called with the batch id. When setNewBatchId records a positive id, pressing
 * back asks for confirmation before that batch row is deleted.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.utils.AlertUtil;
import com.dralerio.grouptraining.utils.AppExecutors;

import javax.inject.Inject;

public class CreateBatchActivity extends BaseActivity {
    @BindView(R.id.container1_Fragment)
    FrameLayout container1_Fragment;
    @BindView(R.id.container2_Fragment)
    FrameLayout container2_Fragment;
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    CreateBatchViewModel createBatchViewModel;
    long newBatchId;
    String tag;
    @Inject
    BatchesDAO batchesDAO;
    long batchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        ((ApplicationClass) getApplication()).getAppComponent().inject(this);
        // Binding must come after setContentView, because the bound ids are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        // The ViewModel is scoped to this activity, so fragments hosted here can obtain the same
        // instance and read the id set just below.
        createBatchViewModel = new ViewModelProvider(this).get(CreateBatchViewModel.class);
        // Only the first container is used; every step replaces its fragment there, so the second
        // is hidden.
        container2_Fragment.setVisibility(View.GONE);
        // A missing extra yields 0 and opens step 0; for example, batch_id 42 passes the positive
        // check and opens step 1.
        batchID = getIntent().getLongExtra("batch_id", 0L);
        createBatchViewModel.setBatchID(batchID);
        if (batchID > 0) {
            showStep1();
        } else showPaymentFragment();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Records a batch row created during this flow; a positive value makes onBackPressed ask
     * before leaving.
     */
    public void setNewBatchId(long newBatchId) {
        this.newBatchId = newBatchId;
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeBackground(activity_container_background);
    }

    void showPaymentFragment() {
        tag = CreateBatchStep0Fragment.class.getSimpleName();
        replaceFrag(container1_Fragment.getId(), CreateBatchStep0Fragment.newInstance(), tag, false);
    }

    void showStep1() {
        tag = CreateBatchStep1Fragment.class.getSimpleName();
        replaceFrag(container1_Fragment.getId(), CreateBatchStep1Fragment.newInstance(), tag, false);
    }

    /**
     * Updates the activity's batchID to the step being shown; the ViewModel's copy is not changed
     * here.
     */
    public void showStep2(long batchID) {
        tag = CreateBatchStep2Fragment.class.getSimpleName();
        this.batchID = batchID;
        replaceFrag(container1_Fragment.getId(), CreateBatchStep2Fragment.newInstance(batchID), tag, false);
    }

    public void showStep3(long batchID) {
        tag = CreateBatchStep3Fragment.class.getSimpleName();
        this.batchID = batchID;
        replaceFrag(container1_Fragment.getId(), CreateBatchStep3Fragment.newInstance(batchID), tag, false);
    }

    /**
     * With newBatchId still 0, back behaves normally. Otherwise confirming deletes that batch on
     * the disk IO executor, keeping the DAO call off the main thread, and leaves at once without
     * waiting for the delete to finish; cancelling only dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        if (newBatchId > 0) {
            AlertUtil.showDialogWithClickAction(this, "Your change will be lost.", "Are you sure?",
                    (di, i) -> {
                        AppExecutors.getInstance().diskIO().execute(() -> batchesDAO.delete(newBatchId));
                        super.onBackPressed();
                    }
                    , (di, i) -> {
                        di.dismiss();
                    });
        } else super.onBackPressed();
    }
}
