package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.google.firebase.auth.FirebaseAuth;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import java.util.Calendar;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Helpers of the batch jobs: the batches tile, the list's rows and the stand-in's HTTP paths. */
public abstract class BatchesTestBase extends AppTestBase {

    /**
     * ButterKnife re-enables clicks through a post to the main looper; a test that ended right
     * after a click leaves them off for the next test of this JVM.
     */
    @org.junit.Before
    public void clicksOn() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Fills the stand-in for a trainer id before the trainer signs in. */
    protected interface ServerData {
        void fill(String trainerId) throws Exception;
    }

    /**
     * A trainer whose account already has data on the server signs in through the form, skips the
     * restore offer the sign-in then shows, and reaches HomeActivity.
     */
    protected HomeActivity signInReturning(String email, ServerData data) throws Exception {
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
        for (long end = System.currentTimeMillis() + 15000; restore == null && System.currentTimeMillis() < end; ) {
            settle();
            restore = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_RESTORE_BACKUP_DIALOG);
        }
        restore.getDialog().findViewById(R.id.skipRestore_TextView).performClick();
        Intent next = awaitStartedActivity(activity);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        settle();
        return home;
    }

    /** HomeActivity's batches tile opens BatchesActivity. */
    protected BatchesActivity openBatches(HomeActivity home) throws Exception {
        home.findViewById(R.id.cardFour).performClick();
        Intent next = awaitStartedActivity(home);
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, next).setup().get();
        settle();
        return batches;
    }

    /** With no trainer yet, the add button leads to adding one (AddUserActivity in trainer mode). */
    protected void addTrainerFirst(BatchesActivity batches, String email) throws Exception {
        batches.findViewById(R.id.addNewBatch_Button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to add a Trainer first.", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = awaitStartedActivity(batches);
        assertTrue(next.getBooleanExtra("is_member", false));
        AddUserActivity add = Robolectric.buildActivity(AddUserActivity.class, next).setup().get();
        settle();
        ((EditText) add.findViewById(R.id.memberName_EditText)).setText("Coach Kim");
        ((EditText) add.findViewById(R.id.email_EditText)).setText(email);
        add.findViewById(R.id.male_RadioButton).performClick();
        add.findViewById(R.id.typeAll_CheckBox).performClick();
        saveScreen(add, "add_trainer");
        add.findViewById(R.id.save_Button).performClick();
        settle();
        assertNotNull(batches.trainerDao.getTrainer(email));
        add.finish();
    }

    /** The add button opens the wizard (CreateBatchActivity) for a new batch. */
    protected CreateBatchActivity openWizard(BatchesActivity batches) throws Exception {
        batches.findViewById(R.id.addNewBatch_Button).performClick();
        Intent next = awaitStartedActivity(batches);
        CreateBatchActivity create = Robolectric.buildActivity(CreateBatchActivity.class, next).setup().get();
        settle();
        return create;
    }

    /** Taps a time field and sets the time in the picker it opens. */
    protected static void pickTime(Activity activity, int id, int hour, int minute) {
        activity.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a date field and sets the date in the picker it opens. */
    protected static void pickDate(Activity activity, int id, Calendar day) throws Exception {
        activity.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Step 1's form: name, times and limit, then its save button. */
    protected static void step1(Activity create, String name, String limit, int startHour, int endHour) throws Exception {
        ((EditText) create.findViewById(R.id.batchName_EditText)).setText(name);
        pickTime(create, R.id.startTime_textView, startHour, 0);
        pickTime(create, R.id.endTime_textView, endHour, 0);
        ((EditText) create.findViewById(R.id.batchLimit_EditText)).setText(limit);
        create.findViewById(R.id.save_TextView).performClick();
        settle();
    }

    /** A weekly group class made through the wizard (steps 0-2) on the given week day (0 = Sunday). */
    protected CreateBatchActivity weeklyBatch(BatchesActivity batches, String name, int day) throws Exception {
        CreateBatchActivity create = openWizard(batches);
        create.findViewById(R.id.save_Button).performClick();
        settle();
        step1(create, name, "10", 6, 7);
        int[] days = {R.id.sun_TextView, R.id.mon_TextView, R.id.tue_TextView, R.id.wed_TextView,
                R.id.thu_TextView, R.id.fri_TextView, R.id.sat_TextView};
        create.findViewById(days[day]).performClick();
        create.findViewById(R.id.done_Button).performClick();
        settle();
        return create;
    }

    /** The next started activity of the given class (other screens' permission requests are passed over). */
    protected static Intent started(Activity from, Class<?> cls) throws Exception {
        Intent next;
        do {
            next = awaitStartedActivity(from);
        } while (next.getComponent() == null || !next.getComponent().getClassName().equals(cls.getName()));
        return next;
    }

    /** Lets the Room/Rx work of the screens finish (io threads, then the main looper). */
    protected static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(30);
        }
        idle();
    }

    /** The view holder at a list position, after laying the list out. */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    protected static RecyclerView batchList(Activity batches) {
        return batches.findViewById(R.id.batchList_RecyclerView);
    }

    /** Posts to a path of the backend stand-in as the app's REST calls do; returns its JSON reply. */
    protected JsonObject post(String pathAndQuery, JsonObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + pathAndQuery).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** GET of a path of the stand-in. */
    protected JsonObject get(String pathAndQuery) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + pathAndQuery).openConnection();
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return JsonParser.parseString(new String(bytes.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A member the trainer added on another device (AddUserApiWorker's user/add, then user/add_email). */
    protected void serverMember(String email, String name, String device) throws Exception {
        serverMember(spf().getString("trainer_id", ""), email, name, device);
    }

    protected void serverMember(String trainerId, String email, String name, String device) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        user.addProperty("name", name);
        user.addProperty("gender", "male");
        user.addProperty("date_of_birth", "01/01/1990");
        user.addProperty("height", "180");
        user.addProperty("weight", "80");
        user.addProperty("member_type", 1);
        user.addProperty("phone_number", "123");
        user.addProperty("start_date", String.valueOf(System.currentTimeMillis()));
        user.addProperty("membership_duration", "1");
        user.addProperty("max_hr", 190);
        user.addProperty("device", device);
        post("user/add", user);
        JsonObject link = new JsonObject();
        link.addProperty("fcm_id", trainerId);
        link.addProperty("email_id", email);
        post("user/add_email", link);
    }

    /** A temporary device of the trainer on the server (ToggleDeviceApiWorker's device/add). */
    protected void serverDevice(String trainerId, String mac, String name) throws Exception {
        JsonObject device = new JsonObject();
        device.addProperty("fcm_id", trainerId);
        device.addProperty("device_mac_add", mac);
        device.addProperty("device_name", name);
        device.addProperty("status", 0);
        post("device/add", device);
    }

    /** A group class on the given dates (batch life 1), as batch/create takes it; returns its server id. */
    protected String serverDatedBatch(String name, long localId, long... dates) throws Exception {
        JsonObject body = batchBody(name, 0);
        body.addProperty("batch_life", 1);
        StringBuilder query = new StringBuilder("batch/create?local_batch_id=" + localId);
        for (long d : dates) query.append("&batch_date=").append(d);
        return post(query.toString(), body).get("batch_id").getAsString();
    }

    /**
     * A weekly batch the trainer made on another device (the body CreateBatchApiWorker sends to
     * batch/create); returns its server id.
     */
    protected String serverBatch(String name, long localId, int activity, String days) throws Exception {
        StringBuilder query = new StringBuilder("batch/create?local_batch_id=" + localId);
        for (String d : days.split(",")) query.append("&repeat_status=").append(d);
        return post(query.toString(), batchBody(name, activity)).get("batch_id").getAsString();
    }

    private static JsonObject batchBody(String name, int activity) {
        JsonObject body = new JsonObject();
        body.addProperty("fcm_id", spf().getString("trainer_id", ""));
        body.addProperty("batch_name", name);
        body.addProperty("batch_category", activity);
        body.addProperty("batch_trainer", "coach@example.com");
        body.addProperty("start_time", "07:00");
        body.addProperty("end_time", "08:00");
        body.addProperty("batch_life", 0);
        body.addProperty("program_id", "0");
        body.addProperty("assign_device", true);
        body.addProperty("batch_limit", 10);
        body.addProperty("batch_type", 1);
        body.addProperty("batch_zone", 6);
        body.addProperty("class_type", 0);
        body.addProperty("batch_price", 0);
        return body;
    }
}
