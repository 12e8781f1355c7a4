/*
 * Shared helpers for the batch tests. Some drive the app's screens: signing in as a trainer with
 * server data, opening the batches tile, the batch wizard's steps, and the time and date pickers.
 * Others work on the HTTP backend on BACKEND_PORT, posting JSON to its paths to put trainers'
 * members, devices and batches there directly. settle and work advance Robolectric's main looper
 * and give background threads wall-clock time, and nearly every step calls one of them before the
 * next assertion. The row helpers force a RecyclerView layout so that view holders exist to read
 * and click.
 */
package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

/** Helpers of the batch jobs: the batches tile, the wizard's fields, and the stand-in's HTTP paths. */
public abstract class BatchesTestBase extends AppTestBase {

    /**
     * Callback that seeds the server for the trainer's Firebase user id before the app signs in.
     */
    protected interface ServerData {
        void fill(String trainerId) throws Exception;
    }

    /** A trainer with data on the server signs in through the form and skips the restore offer it then gets. */
    protected HomeActivity signInReturning(String email, ServerData data) throws Exception {
        // The uid is known only after a sign-in, so the account signs in, reads it, and signs out.
        // The seeded data then waits for the form sign-in, which finds it and offers a restore.
        verifiedAccount(email);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithEmailAndPassword(email, PASSWORD);
        String uid = auth.getCurrentUser().getUid();
        auth.signOut();
        data.fill(uid);
        SignInActivity activity = launch().get();
        ((EditText) activity.findViewById(R.id.userName_EditText)).setText(email);
        ((EditText) activity.findViewById(R.id.password_EditText)).setText(PASSWORD);
        activity.findViewById(R.id.emailSignIn_Button).performClick();
        DialogFragment restore = null;
        // Polls for up to 15 seconds for the restore dialog, settling between looks. If it never
        // appears, restore stays null and the skip click below fails the test with a
        // NullPointerException.
        for (long end = System.currentTimeMillis() + 15000; restore == null && System.currentTimeMillis() < end; ) {
            settle();
            restore = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_RESTORE_BACKUP_DIALOG);
        }
        restore.getDialog().findViewById(R.id.skipRestore_TextView).performClick();
        // Skipping the restore leads to HomeActivity, which is built from the Intent the sign-in
        // screen started.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, awaitStartedActivity(activity)).setup().get();
        settle();
        return home;
    }

    /** HomeActivity's batches tile opens BatchesActivity. */
    protected BatchesActivity openBatches(HomeActivity home) throws Exception {
        // cardFour is the batches tile.
        home.findViewById(R.id.cardFour).performClick();
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(home)).setup().get();
        settle();
        return batches;
    }

    /** With no trainer yet, the add button leads to adding one (AddUserActivity in trainer mode). */
    protected void addTrainerFirst(BatchesActivity batches, String email) throws Exception {
        // With no trainer stored, the add button shows this message instead of opening the wizard.
        batches.findViewById(R.id.addNewBatch_Button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to add a Trainer first.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, started(batches, AddUserActivity.class)).setup().get();
        settle();
        ((EditText) add.findViewById(R.id.memberName_EditText)).setText("Coach Kim");
        ((EditText) add.findViewById(R.id.email_EditText)).setText(email);
        add.findViewById(R.id.male_RadioButton).performClick();
        add.findViewById(R.id.typeAll_CheckBox).performClick();
        saveScreen(add, "add_trainer");
        add.findViewById(R.id.save_Button).performClick();
        settle();
        // The trainer is read back through the batches screen's DAO, which shows the save reached
        // Room before the add screen is closed.
        assertNotNull(batches.trainerDao.getTrainer(email));
        add.finish();
    }

    /** The add button opens the wizard (CreateBatchActivity) for a new batch. */
    protected CreateBatchActivity openWizard(BatchesActivity batches) throws Exception {
        batches.findViewById(R.id.addNewBatch_Button).performClick();
        CreateBatchActivity create = Robolectric.buildActivity(CreateBatchActivity.class, started(batches, CreateBatchActivity.class)).setup().get();
        settle();
        return create;
    }

    /** A weekly group class made through the wizard (steps 0-2) on one week day (0 = Sunday). */
    protected void weeklyBatch(BatchesActivity batches, String name, int day) throws Exception {
        // The wizard's save_Button moves past step 0. Step 1 then gets the name, a limit of 10 and
        // times from 6:00 to 7:00, and step 2 gets the chosen day.
        CreateBatchActivity create = openWizard(batches);
        create.findViewById(R.id.save_Button).performClick();
        settle();
        step1(create, name, "10", 6, 7);
        // Sunday-first order, so day 0 is Sunday, matching the Calendar.DAY_OF_WEEK - 1 index the
        // tests use.
        int[] days = {R.id.sun_TextView, R.id.mon_TextView, R.id.tue_TextView, R.id.wed_TextView,
                R.id.thu_TextView, R.id.fri_TextView, R.id.sat_TextView};
        create.findViewById(days[day]).performClick();
        create.findViewById(R.id.done_Button).performClick();
        settle();
    }

    /** Step 1's form: name, times and limit, then its save button. */
    protected static void step1(Activity create, String name, String limit, int startHour, int endHour) throws Exception {
        ((EditText) create.findViewById(R.id.batchName_EditText)).setText(name);
        // Each time field opens a TimePickerDialog; its confirmed time is what the step saves.
        pickTime(create, R.id.startTime_textView, startHour, 0);
        pickTime(create, R.id.endTime_textView, endHour, 0);
        ((EditText) create.findViewById(R.id.batchLimit_EditText)).setText(limit);
        create.findViewById(R.id.save_TextView).performClick();
        settle();
    }

    /**
     * Works on whatever dialog is latest, so the click must open the picker. Only the main looper
     * is idled afterwards, not the background threads.
     */
    protected static void pickTime(Activity activity, int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    protected static void pickDate(Activity activity, int id, Calendar day) throws Exception {
        activity.findViewById(id).performClick();
        // Calendar.MONTH is 0-based, like updateDate's month argument, so it is passed through
        // unchanged.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The next started activity of a class (other screens' permission requests are passed over). */
    protected static Intent started(Activity from, Class<?> cls) throws Exception {
        // Skips Intents with no component and those for other classes, for example other screens'
        // permission requests, until one targets cls.
        Intent next;
        do {
            next = awaitStartedActivity(from);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** Runs the work the last taps queued (given time to reach WorkManager's database first). */
    protected static void work() throws Exception {
        // Settling first lets the taps enqueue their jobs before awaitWork runs them. Settling
        // afterwards lets the UI react to their results.
        settle();
        awaitWork();
        settle();
    }

    /** Lets the Room/Rx work of the screens finish (io threads, then the main looper). */
    protected static void settle() throws Exception {
        // Ten rounds of idling the main looper with a 30 ms sleep each give the io threads about
        // 300 ms to post results back. The final idle runs the last of them.
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        idle();
    }

    /** The view holder at a list position, after laying the list out. */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // The list is measured and laid out at an exact 1080x1920 so that holders get bound.
        // findViewHolderForAdapterPosition returns null for positions that the layout did not
        // place.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).itemView.findViewById(id)).getText().toString();
    }

    protected static RecyclerView batchList(Activity batches) {
        return batches.findViewById(R.id.batchList_RecyclerView);
    }

    /** The batch list's row showing this name. */
    protected static View rowNamed(Activity batches, String name) throws Exception {
        // Settles first so the list reflects any pending reload. It fails with AssertionError when
        // no row shows the name.
        settle();
        RecyclerView list = batchList(batches);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (text(list, i, R.id.batchName_TextView).equals(name)) return row(list, i).itemView;
        }
        throw new AssertionError("no row " + name);
    }

    /** A call to a path of the backend stand-in as the app's REST calls make it (GET without a body). */
    protected JsonObject call(String pathAndQuery, JsonObject body) throws Exception {
        // Requests go to the local loopback port. A null body leaves the default GET; otherwise
        // the JSON body is POSTed.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + pathAndQuery).openConnection();
        if (body != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies the body in 4 KB chunks until read stops returning bytes, then parses the
            // UTF-8 text as a JSON object.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    protected JsonObject serverBatches() throws Exception {
        return call("batch/list?fcm_id=" + spf().getString("trainer_id", ""), null);
    }

    /**
     * Arguments alternate between a String key and a value. Numbers and Booleans keep their JSON
     * type, and any other value is cast to String.
     */
    protected static JsonObject json(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof Number) o.addProperty((String) keyValues[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) keyValues[i], (Boolean) v);
            else o.addProperty((String) keyValues[i], (String) v);
        }
        return o;
    }

    /** A member added on another device (AddUserApiWorker's user/add, then user/add_email). */
    protected void serverMember(String trainerId, String email, String name) throws Exception {
        // Two calls, as on another device: user/add creates the member, then user/add_email links
        // the address to the trainer's id.
        call("user/add", json("email", email, "name", name, "gender", "male", "date_of_birth", "01/01/1990",
                "height", "180", "weight", "80", "member_type", 1, "phone_number", "123", "max_hr", 190,
                "start_date", String.valueOf(System.currentTimeMillis()), "membership_duration", "1", "device", "android"));
        call("user/add_email", json("fcm_id", trainerId, "email_id", email));
    }

    /** A temporary device of the trainer on the server (ToggleDeviceApiWorker's device/add). */
    protected void serverDevice(String trainerId, String mac, String name) throws Exception {
        call("device/add", json("fcm_id", trainerId, "device_mac_add", mac, "device_name", name, "status", 0));
    }

    /** A weekly group class as CreateBatchApiWorker sends it to batch/create; returns its server id. */
    protected String serverBatch(String name, long localId, int activity, int day) throws Exception {
        // Weekly batches pass their repeat day and local id in the query string and the rest in
        // the body. The returned batch_id is the server's id.
        return call("batch/create?local_batch_id=" + localId + "&repeat_status=" + day, batchBody(name, activity, 0))
                .get("batch_id").getAsString();
    }

    /** A group class on two dates (batch life 1); returns its server id. */
    protected String serverDatedBatch(String name, long localId, long first, long second) throws Exception {
        // A dated batch repeats batch_date in the query once per date, with batch_life 1.
        return call("batch/create?local_batch_id=" + localId + "&batch_date=" + first + "&batch_date=" + second,
                batchBody(name, 0, 1)).get("batch_id").getAsString();
    }

    /**
     * Every server batch starts at 07:00 and ends at 08:00 and has a limit of 10. Only the name,
     * category and life differ between callers.
     */
    private static JsonObject batchBody(String name, int activity, int life) {
        return json("fcm_id", spf().getString("trainer_id", ""), "batch_name", name, "batch_category", activity,
                "batch_trainer", "coach@example.com", "start_time", "07:00", "end_time", "08:00", "batch_life", life,
                "program_id", "0", "assign_device", true, "batch_limit", 10, "batch_type", 1, "batch_zone", 6,
                "class_type", 0, "batch_price", 0);
    }

    /** Tomorrow at 07:00. */
    protected static long tomorrowAtSeven() {
        // Calendar.add rolls the month or year over when tomorrow crosses one. Seconds and
        // milliseconds are zeroed so that the value equals the timestamps stored for the date.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }
}
