package com.dralerio.grouptraining.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;


import static org.junit.Assert.assertEquals;

/** Helpers of the sign-in, home and account jobs' tests. */
public abstract class AccountTestBase extends AppTestBase {

    protected static final long BATCH = 1700000000000L;
    protected static final long SESSION = 1700000360000L;

    /** A trainer's backup on the server, made through the paths the app's workers call; returns the batch's server id. */
    protected static String fillServer(String uid) throws Exception {
        call("POST", "device/add", "{\"fcm_id\":\"" + uid + "\",\"device_mac_add\":\"C0FFEE000002\",\"device_name\":\"HRM 2\",\"status\":1}");
        call("POST", "user/add", "{\"email\":\"mia@backup.test\",\"name\":\"Mia Stone\",\"date_of_birth\":\"01/02/1990\",\"gender\":\"female\","
                + "\"height\":165,\"weight\":60,\"device\":\"C0FFEE000002\",\"max_hr\":0,\"member_type\":\"1\",\"phone_number\":\"555 0102\","
                + "\"start_date\":\"01/01/2024\",\"membership_duration\":\"12\"}");
        call("POST", "user/add_email", "{\"fcm_id\":\"" + uid + "\",\"email_id\":\"mia@backup.test\"}");
        call("POST", "trainer/add?trainer_type=1", "{\"trainer_email\":\"tom@backup.test\",\"trainer_name\":\"Tom Reyes\",\"trainer_gender\":\"M\"}");
        call("POST", "trainer/add_email", "{\"fcm_id\":\"" + uid + "\",\"trainer_email\":\"tom@backup.test\"}");
        String created = call("POST", "batch/create?local_batch_id=" + BATCH + "&repeat_status=1&repeat_status=3",
                "{\"fcm_id\":\"" + uid + "\",\"batch_name\":\"Morning HIIT\",\"batch_category\":1,\"batch_trainer\":\"tom@backup.test\","
                        + "\"start_time\":\"06:30\",\"end_time\":\"07:15\",\"batch_life\":0,\"program_id\":0,\"assign_device\":true,"
                        + "\"batch_limit\":20,\"batch_type\":1,\"batch_zone\":3,\"class_type\":0,\"batch_price\":0,\"currency_format\":\"INR\"}");
        String batchId = JsonParser.parseString(created).getAsJsonObject().get("batch_id").getAsString();
        call("POST", "batch/add_member", "{\"fcm_id\":\"" + uid + "\",\"batch_id\":\"" + batchId + "\",\"member_email\":\"mia@backup.test\","
                + "\"device_mac_add\":\"C0FFEE000002\",\"device_name\":\"HRM 2\"}");
        call("POST", "session/add", "{\"fcm_id\":\"" + uid + "\",\"session_id\":" + SESSION + ",\"batch_id\":" + BATCH + ",\"session_time\":2700,"
                + "\"recovery_time\":60,\"session_end_time\":" + (SESSION + 2700000) + ",\"target_time\":600}");
        return batchId;
    }

    /**
     * Lets the restore chain run to its end. Its steps wait a second each, which only the system's job scheduler
     * honours (WorkManager's in-process scheduler leaves delayed work to it): the clock moves on a second, then
     * each waiting step is started as that scheduler starts it.
     */
    protected static void awaitRestore() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            List<WorkInfo> chain = wm.getWorkInfosByTag(WorkCreator.TAG_RESTORE_BACKUP).get();
            boolean finished = !chain.isEmpty();
            for (WorkInfo w : chain) finished &= w.getState().isFinished();
            if (finished) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("restore did not finish: " + chain);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (WorkInfo w : chain) if (w.getState() == WorkInfo.State.ENQUEUED) wm.startWork(w.getId().toString());
            Thread.sleep(50);
        }
    }

    /** The launcher's sign-in form, filled in and sent for an existing account; returns the sign-in screen. */
    protected SignInActivity signInByForm(String email) {
        SignInActivity a = launch().get();
        ((EditText) a.findViewById(R.id.userName_EditText)).setText(email);
        ((EditText) a.findViewById(R.id.password_EditText)).setText(PASSWORD);
        a.findViewById(R.id.emailSignIn_Button).performClick();
        idle();
        return a;
    }

    /** A new verified trainer signed in through the form, at home (the screen the sign-in started). */
    protected ActivityController<HomeActivity> home(String email) throws Exception {
        verifiedAccount(email);
        Intent next = awaitStartedScreen(signInByForm(email));
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(HomeActivity.class, next).setup();
    }

    /** The uid of an account that exists in the Firebase Auth stand-in (the id the app sends as fcm_id). */
    protected static String uidOf(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.signInWithEmailAndPassword(email, PASSWORD).getResult().getUser().getUid();
        auth.signOut();
        idle();
        return uid;
    }

    /** A call to the backend stand-in, as the app's REST calls make it; returns the reply's JSON text. */
    protected static String call(String method, String pathAndQuery, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) bytes.write(b, 0, n);
        }
        String reply = bytes.toString("UTF-8");
        if (status >= 400) throw new AssertionError(pathAndQuery + " -> " + status + " " + reply);
        return reply;
    }

    protected static JsonObject get(String pathAndQuery) throws Exception {
        return JsonParser.parseString(call("GET", pathAndQuery, null)).getAsJsonObject();
    }


    /** Turns the main looper (the network answering meanwhile) until the condition holds; bounded. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            Thread.sleep(20);
        }
    }

    /** What the Realtime Database stand-in holds at the path, read as the app reads it. */
    protected static <T> T rtdb(String path, Class<T> type) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** Saves what a dialog's window shows to target/screens/NAME.png. */
    protected static void saveDialog(Dialog dialog, String name) throws Exception {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The next screen of the app the activity starts (the system's permission prompts are passed over). */
    protected static Intent awaitStartedScreen(Activity from) throws Exception {
        Intent next = awaitStartedActivity(from);
        while (next.getComponent() == null) next = awaitStartedActivity(from);
        return next;
    }

    /** The dialog fragment shown under the tag, or null. */
    protected static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        idle();
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Whether a shown view of the activity's window displays the text (snackbars included). */
    protected static boolean shows(Activity activity, String text) {
        idle();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
