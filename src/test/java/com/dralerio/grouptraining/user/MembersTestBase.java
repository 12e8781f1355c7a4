package com.dralerio.grouptraining.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.views.dialogs.SpinnerDatePickerDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Helpers of the member and trainer jobs: the screens' way in, their lists, the stand-in's data. */
abstract class MembersTestBase extends AppTestBase {

    /** Signs a trainer in and opens the members tile of HomeActivity. */
    AddUserActivity openMembers(String trainer) throws Exception {
        HomeActivity home = signInToHome(trainer);
        home.findViewById(R.id.cardTwo).performClick();
        return Robolectric.buildActivity(AddUserActivity.class, awaitStartedActivity(home)).setup().get();
    }

    /** The names the list's rows show, laid out as on a tall screen. */
    static List<String> rows(RecyclerView list) {
        return rows(list, R.id.userName_TextView);
    }

    /** The texts of the view with this id in each of the list's rows. */
    static List<String> rows(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) h.itemView.findViewById(textId)).getText().toString());
        }
        return names;
    }

    /** Turns the main looper (Rx and Room answer on it) until the condition holds, at most 15 s. */
    static void until(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            idle();
            Thread.sleep(20);
        }
    }

    /** Calls the stand-in as the app's REST client would; returns its JSON reply. */
    JsonElement call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A member profile stored on the stand-in and linked to the signed-in trainer. */
    void serverMember(String name, String email, String dob, String gender, int type) throws Exception {
        call("POST", "user/add", "{\"name\":\"" + name + "\",\"email\":\"" + email + "\",\"date_of_birth\":\"" + dob
                + "\",\"gender\":\"" + gender + "\",\"height\":\"170\",\"weight\":\"70\",\"weight_unit\":\"kg\","
                + "\"device\":\"android\",\"member_type\":" + type + ",\"start_date\":\"-1\",\"max_hr\":181}");
        call("POST", "user/add_email", "{\"fcm_id\":\"" + spf().getString("trainer_id", "") + "\",\"email_id\":\"" + email + "\"}");
    }

    /** The member profile the stand-in holds for the email, or null. */
    JsonObject serverProfile(String email) throws Exception {
        JsonElement reply = call("POST", "user/details", "{\"email\":\"" + email + "\"}");
        if (!reply.isJsonArray()) return null;
        return reply.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject();
    }

    /**
     * Lets queued work run, also work queued with an initial delay: that is started as the system's
     * job scheduler (which Robolectric does not run) would start it once its delay is over, with
     * WorkManager's own startWork. Returns when nothing is running, due or delayed.
     */
    static void awaitDelayedWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
        Callable<List<WorkSpec>> queued = () -> offMain(() -> {
            List<WorkSpec> specs = new ArrayList<>();
            for (WorkSpec spec : dao.getWorkSpecs(dao.getAllUnfinishedWork())) if (!spec.isPeriodic()) specs.add(spec);
            return specs;
        });
        until(() -> { // enqueueing is done on WorkManager's own thread
            for (WorkSpec spec : queued.call()) if (spec.initialDelay > 0) return true;
            return false;
        });
        Set<String> started = new HashSet<>();
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            for (WorkSpec spec : queued.call()) {
                if (spec.state == WorkInfo.State.RUNNING || (spec.state == WorkInfo.State.ENQUEUED && spec.initialDelay == 0)) {
                    busy = true;
                } else if (spec.state == WorkInfo.State.ENQUEUED && started.add(spec.id)) {
                    wm.startWork(spec.id);
                    busy = true;
                } else if (spec.state == WorkInfo.State.ENQUEUED) {
                    busy = true;
                }
            }
            if (!busy) break;
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** WorkManager's database is read off the main thread, as it requires. */
    static <T> T offMain(Callable<T> read) throws Exception {
        FutureTask<T> task = new FutureTask<>(read);
        new Thread(task).start();
        return task.get();
    }

    /** Whether a snackbar on the screen shows the text. */
    static boolean snack(Activity activity, String text) {
        // A snackbar shown over another appears once the other one's exit animation is over.
        for (int i = 0; i < 10; i++) {
            if (find(activity.getWindow().getDecorView(), text)) return true;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return false;
    }

    private static boolean find(View v, String text) {
        if (v.getId() == com.google.android.material.R.id.snackbar_text) return text.contentEquals(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (find(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Picks the date in the date picker dialog that is shown and presses its save button. */
    static void pickDate(FragmentActivity activity, int year, int month, int day) {
        idle();
        SpinnerDatePickerDialog d = (SpinnerDatePickerDialog) activity.getSupportFragmentManager()
                .findFragmentByTag(SpinnerDatePickerDialog.class.getName());
        d.getDatePicker().updateDate(year, month - 1, day);
        ((AlertDialog) d.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays the screen out as a frame would (spinners report their selection then). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
