package com.dralerio.grouptraining.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.home.HomeActivity;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The settings screen as a trainer reaches it: sign in, then HomeActivity's settings tile. */
public abstract class SettingsTestBase extends AppTestBase {

    /** Forgets the activities started so far (e.g. by the app's start), so the next one read is new. */
    protected static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** Signs a new trainer in and taps the settings tile; returns the BatchesActivity showing SettingsFragment. */
    protected BatchesActivity openSettings(String email) throws Exception {
        HomeActivity home = signInToHome(email);
        home.findViewById(R.id.cardOne).performClick();
        Intent next = awaitStartedActivity(home);
        BatchesActivity settings = Robolectric.buildActivity(BatchesActivity.class, next).setup().get();
        idle();
        return settings;
    }

    /** The app started again by the trainer, already signed in: the launcher goes on to HomeActivity. */
    protected HomeActivity relaunchHome() throws Exception {
        forgetStarted();
        Intent home = awaitStartedActivity(launch().get());
        return Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    }

    /** The settings row of this type (the rows' order is SettingsViewModel's), laid out and bound. */
    protected static RecyclerView.ViewHolder row(BatchesActivity activity, int type) {
        RecyclerView list = activity.findViewById(R.id.container1_Fragment).findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<SettingsVO> rows = new SettingsViewModel(activity.getApplication()).getSettingsList();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getType() == type) return list.findViewHolderForAdapterPosition(i);
        }
        throw new AssertionError("no settings row of type " + type);
    }

    /** A weekly batch on this day of the week (0 = Sunday) starting at start ("HH:mm"), as stored once the server gave it its id. */
    protected static BatchEntity batch(BaseActivity a, long id, int day, String start) {
        return batch(a, id, day, start, "m" + id);
    }

    protected static BatchEntity batch(BaseActivity a, long id, int day, String start, String mongoId) {
        BatchEntity b = new BatchEntity();
        b.setBatchID(id);
        b.setBatchName("Batch " + id);
        b.setBatchType(1);
        b.setBatchDays(String.valueOf(day));
        b.setBatchTiming(start + "_23:59");
        b.setBatchMongoID(mongoId);
        b.setDateAdded(System.currentTimeMillis());
        a.batchesDAO.insert(b);
        return b;
    }

    protected static int today() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Waits, laying the list out as the screen would, until the activity starts another one. */
    protected static Intent awaitStartedFromList(Activity from, RecyclerView list) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started");
    }

    /** Taps the positive button of the dialog shown last. */
    protected static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Runs the first period of the periodic work queued with this tag, as the system's job scheduler (which
     * Robolectric does not run) would start it: WorkManager's own startWork; then the work it queued.
     */
    protected static void runPeriodicWork(String tag) throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30000;
        List<String> ids = new ArrayList<>();
        while (ids.isEmpty()) { // WorkManager queues on its own thread
            if (System.currentTimeMillis() > end) throw new AssertionError("no periodic work queued with tag " + tag);
            idle();
            ids = offMain(() -> {
                List<String> fresh = new ArrayList<>();
                WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
                for (WorkSpec spec : dao.getWorkSpecs(dao.getUnfinishedWorkWithTag(tag))) {
                    if (spec.isPeriodic() && spec.periodStartTime == 0 && spec.state == WorkInfo.State.ENQUEUED) fresh.add(spec.id);
                }
                return fresh;
            });
        }
        for (String id : ids) wm.startWork(id);
        List<String> started = ids;
        while (offMain(() -> {
            for (WorkSpec spec : wm.getWorkDatabase().workSpecDao().getWorkSpecs(started)) {
                if (spec.periodStartTime == 0 || spec.state == WorkInfo.State.RUNNING) return true;
            }
            return false;
        })) {
            if (System.currentTimeMillis() > end) throw new AssertionError("periodic work " + tag + " did not run");
            idle();
            Thread.sleep(20);
        }
        awaitDelayedWork();
    }

    /**
     * Lets the queued work run, and starts work queued with a delay once it is due, as the system's job
     * scheduler would (Robolectric runs no jobs).
     */
    protected static void awaitDelayedWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            List<WorkSpec> delayed = delayedWork(wm);
            if (delayed.isEmpty()) {
                awaitWork();
                if (delayedWork(wm).isEmpty()) return;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("delayed work did not run");
            for (WorkSpec spec : delayed) {
                if (spec.periodStartTime + spec.initialDelay <= System.currentTimeMillis()) wm.startWork(spec.id);
            }
            idle();
            Thread.sleep(50);
        }
    }

    private static List<WorkSpec> delayedWork(WorkManagerImpl wm) throws Exception {
        return offMain(() -> {
            List<WorkSpec> found = new ArrayList<>();
            WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
            for (WorkSpec spec : dao.getWorkSpecs(dao.getAllUnfinishedWork())) {
                if (spec.state == WorkInfo.State.ENQUEUED && !spec.isPeriodic() && spec.initialDelay > 0) found.add(spec);
            }
            return found;
        });
    }

    /** WorkManager's database is read off the main thread, as it requires. */
    protected static <T> T offMain(Callable<T> query) throws Exception {
        FutureTask<T> task = new FutureTask<>(query);
        new Thread(task).start();
        return task.get(10, TimeUnit.SECONDS);
    }

    protected static TextView label(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.settingsItem_TextView);
    }

    protected static View toggle(RecyclerView.ViewHolder row) {
        return row.itemView.findViewById(R.id.settingsSwitch);
    }
}
