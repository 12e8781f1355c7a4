/*
 * Runs the home screen: six tiles each open another screen, and `onCreate` schedules background
 * work through `WorkCreator` depending on values in the `spfApp` preferences. While the data
 * download runs, a progress dialog is closed by whichever comes first: the restore-backup polling
 * in `checkBackUpStatus` or a 20000 ms timer. The fields `tileClicked`, `finishApp`,
 * `lastFocusView` and `lastFocusViewDrawable` are shared between click handlers, lifecycle
 * callbacks and delayed `Handler` tasks. A repeating task started by `getFocus` outlines whichever
 * view has focus for as long as the activity lives.
 */
package com.dralerio.grouptraining.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.program.ProgramActivity;
import com.dralerio.grouptraining.scan.ScanActivity;
import com.dralerio.grouptraining.sessions.SessionsActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.views.dialogs.ClubDetailsDialog;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class HomeActivity extends BaseActivity {

    /**
     * Created in `onCreate` before anything can dismiss it, and closed by
     * `hideProgressDialogWithTitle` from either the 20000 ms timer or the backup polling.
     */
    ProgressDialog progressDialog;
    /**
     * Set by every tile handler before it starts an activity and cleared in `onResume`, so extra
     * taps are ignored until this screen is back in front.
     */
    boolean tileClicked;
    /**
     * True only for the 2000 ms after a first back press; a second press inside that window
     * finishes the activity.
     */
    boolean finishApp;
    @BindView(R.id.activity_container_background)
    ImageView activity_container_background;
    /**
     * The view that `getFocus` last outlined, so its original background (kept in the next field)
     * can be put back on the next pass.
     */
    View lastFocusView = null;
    Drawable lastFocusViewDrawable = null;
    private MutableLiveData<Boolean> isBackUpRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_tabs);
        progressDialog = new ProgressDialog(this);
        showProgressDialogWithTitle("Please wait your data is being downloaded...");
        ButterKnife.bind(this);
        // The subscription check is scheduled only while no subscription message has been stored.
        if (TextUtils.isEmpty(spfApp.getString("subscription_message_1", ""))) {
            new WorkCreator(this).createSubscriptionCheckWork();
        }
        new WorkCreator(this).calculateAge();
        fcmToken();
        // If any one of the three club fields is empty, the details dialog is shown and a backup
        // upload is queued.
        if (TextUtils.isEmpty(spfApp.getString("club_name", "")) || TextUtils.isEmpty(spfApp.getString("club_phone", "")) || TextUtils.isEmpty(spfApp.getString("club_address", ""))) {
            new ClubDetailsDialog().show(getSupportFragmentManager(), FragTag.TAG_CLUB_DETAILS_DIALOG);
            new WorkCreator(this).uploadBackup();
        }
        // The stored value starts at 0, so on first run and whenever this constant changes (for
        // example 0 to 23), the new value is saved and `updateAllBatches` runs once; later
        // launches with 23 stored skip it.
        int max_Total_Version_Comp=23;
        if (spfApp.getInt("force_backup_version", 0)!=max_Total_Version_Comp) {
            spfApp.edit().putInt("force_backup_version", max_Total_Version_Comp).apply();
            new WorkCreator(this).updateAllBatches();
        }
        checkLocationPermission();
        checkBackUpStatus();

        // Upper bound on the dialog: it is dismissed after 20000 ms even if the restore work is
        // still queued or running.
        new Handler().postDelayed(() -> {
            hideProgressDialogWithTitle();
        }, 20000);
        // `batches()` still applies the internet and `tileClicked` guards, so this jump can be
        // silently skipped when offline.
        if (batchId != null && !batchId.isEmpty()) {
            batches();

        }
        getFocus();
    }

    private void checkBackUpStatus() {

        // Re-posts itself every 3000 ms while restore work with this tag is running or enqueued
        // and the dialog is showing; otherwise it hides the dialog and stops polling.
        new Handler().postDelayed(() -> {
            if (isWorkScheduled("com.dralerio.grouptraining.restoreBackupNew") && progressDialog.isShowing()) {
                checkBackUpStatus();
            } else {
                hideProgressDialogWithTitle();
            }
        }, 3000);
    }

    private void showProgressDialogWithTitle(String titleBar) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Blocks on `statuses.get()` until WorkManager answers, then returns true at the first entry
     * that is RUNNING or ENQUEUED. It returns false when no work has the tag, when all entries are
     * in other states, or when the query throws.
     */
    private static boolean isWorkScheduled(String tag) {
        WorkManager instance = WorkManager.getInstance();
        ListenableFuture<List<WorkInfo>> statuses = instance.getWorkInfosByTag(tag);
        boolean running = false;
        try {
            List<WorkInfo> workInfoList = statuses.get();
            for (WorkInfo workInfo : workInfoList) {
                WorkInfo.State state = workInfo.getState();
                running = state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
                if (running) {
                    return true;
                }
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    private void hideProgressDialogWithTitle() {


        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (finishApp) {
            finish();
        } else {
            finishApp = true;
            Toast.makeText(context, "Press Back Again", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(() -> {
                finishApp = false;
            }, 2000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tileClicked=false;
        changeBackground(activity_container_background);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A launch intent with action `start_batch` is forwarded to `BatchesActivity` with the
        // same action and `batch_id`, and this screen finishes so back does not return to it.
        if (getIntent().hasExtra("action")) {
            String action = getIntent().getStringExtra("action");
            if (action.equals("start_batch")) {
                Intent main = new Intent(context, BatchesActivity.class);
                main.putExtra("action", getIntent().getStringExtra("action"));
                main.putExtra("batch_id", getIntent().getStringExtra("batch_id"));
                startActivity(main);
                finish();
            }
        }
    }

    @OnClick(R.id.cardOne)
    void club() {
        // Both the double-tap guard and the connectivity check must pass; when offline the tap
        // does nothing here and `tileClicked` stays false.
        if (tileClicked || !checkInternet()) {
            return;
        }
        tileClicked = true;
        startActivity(
                new Intent(HomeActivity.this, BatchesActivity.class)
                        .putExtra("goto_fragment", 2));
    }

    @OnClick(R.id.cardTwo)
    void members() {
        if (tileClicked || !checkInternet()) {
            return;
        }
        tileClicked = true;
        startActivity(new Intent(HomeActivity.this, AddUserActivity.class));
    }

    @OnClick(R.id.cardThree)
    void devices() {
        if (tileClicked || !checkInternet()) {
            return;
        }
        tileClicked = true;
        startActivity(new Intent(HomeActivity.this, ScanActivity.class));
    }

    @OnClick(R.id.cardFour)
    void batches() {
        if (tileClicked || !checkInternet()) {
            return;
        }
        Log.e("Onclick", "Batches onclick ");
        tileClicked = true;
        startActivity(new Intent(HomeActivity.this, BatchesActivity.class));
    }

    @OnClick(R.id.cardFive)
    void programs() {
        if (tileClicked || !checkInternet()) {
            return;
        }
        tileClicked = true;
        startActivity(new Intent(HomeActivity.this, ProgramActivity.class));
    }

    @OnClick(R.id.cardSix)
    void logs() {
        if (tileClicked || !checkInternet()) {
            return;
        }
        tileClicked = true;
        startActivity(new Intent(HomeActivity.this, SessionsActivity.class));
    }

    /**
     * Requests the instance token asynchronously. On success the token is saved as `fcm_token`
     * before the owner API worker is queued, so that worker runs after the token is stored. On
     * failure the exception is logged and nothing is saved or queued.
     */
    private void fcmToken() {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Timber.w(task.getException());
                        return;
                    }

                    String token = task.getResult().getToken();
                    spfApp.edit().putString("fcm_token", token).apply();
                    new WorkCreator(this).addOwnerApiWorker();
                });
    }

    /**
     * Every 1000 ms this puts back the saved background of the last highlighted view and draws a
     * white fill with a 2 px black stroke on the view that has focus. It then schedules itself
     * again until the activity is destroyed, so it repeats for the activity's lifetime.
     */
    private void getFocus() {
        Handler handler = null;
        // From API 28 the handler is created with `createAsync` on the main looper; older versions
        // use a plain `Handler` bound to the current thread.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = Handler.createAsync(getMainLooper());
        } else {

            handler = new Handler();
        }
        handler.postDelayed(() -> {

            GradientDrawable gd = new GradientDrawable();
            gd.setColor(Color.WHITE); // Changes this drawbale to use a single color instead of a gradient
            gd.setStroke(2, Color.BLACK);
            // Restores the previously outlined view first, so at most one view carries the
            // white-and-black outline at a time.
            if (lastFocusView != null && lastFocusViewDrawable != null) {
                try {
                    lastFocusView.setBackground(lastFocusViewDrawable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (getCurrentFocus() != null) {
                // Saves the focused view's current background before replacing it, so the restore
                // step on the next pass can undo the outline.
                lastFocusViewDrawable = getCurrentFocus().getBackground();
                lastFocusView = getCurrentFocus();
                getCurrentFocus().setBackground(gd);
            }
            // Reschedules only while the activity is alive, which ends the 1000 ms loop after
            // destruction.
            if (!isDestroyed()) getFocus();
        }, 1000);
    }
}
