/*
 * Helpers shared by the results tests: they write the Room rows a finished session leaves (member,
 * batch, session, result and per-second HR samples), post the same data to the backend in its
 * upload format, and call backend paths with OkHttp. waitUntil turns the main looper until a
 * condition holds. inFragment and row find views inside a tagged fragment and force a layout so
 * RecyclerView rows exist before they are read. Session ids double as start times in milliseconds,
 * and sample timestamps run one second apart from there, both locally and on the server.
 */
package com.dralerio.grouptraining.sessions;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Session data as a finished session stores it (Room) or as the backend holds it, and waits on the app. */
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public abstract class ResultsTestBase extends AppTestBase {

    /** A member whose age is given: zones are then fixed shares of 220 - age. */
    protected static void member(RoomDBHelper db, String email, String name, int age) {
        UserEntity user = new UserEntity();
        user.setEmail(email);
        user.setUserName(name);
        // The birth date is 1 January of the current year minus age; age is also stored directly.
        user.setDob("01/01/" + (Calendar.getInstance().get(Calendar.YEAR) - age));
        user.setAge(age);
        user.setGender("M");
        user.setWeight_kg(70);
        db.userDAO().insert(user);
    }

    protected static void batch(RoomDBHelper db, long id, String name) {
        BatchEntity batch = new BatchEntity();
        batch.setBatchID(id);
        batch.setBatchName(name);
        batch.setBatchActivityType(0);
        db.batchesDAO().insert(batch);
    }

    /** The rows a finished session leaves: the session, and per member its result and one HR sample a second. */
    protected static void storeSession(RoomDBHelper db, long sessionId, long batchId, int seconds) {
        // Only the session row is written here; results and samples come from storeResult. The id
        // is also the start time, so 1800 s gives an end 1,800,000 ms later.
        SessionEntity session = new SessionEntity();
        session.setSessionID(sessionId);
        session.setSessionBatchID(batchId);
        session.setSessionTime(seconds);
        session.setRecoveryTime(60);
        session.setSessionEndTime(sessionId + seconds * 1000L);
        db.sessionDAO().insert(session);
    }

    protected static void storeResult(RoomDBHelper db, long sessionId, String email, int avgHr, float kcal,
                                      float effort, boolean withSamples, int[]... hrForSeconds) {
        SessionResultEntity result = new SessionResultEntity();
        // The id joins session id and email, one result per member per session.
        result.setId(sessionId + "_" + email);
        result.setSessionID(sessionId);
        result.setEmail(email);
        result.setAvgHR(avgHr);
        // Integer percent of 190: an avgHr of 150 gives 15000 / 190 = 78.
        result.setAvgHRZone(avgHr * 100 / 190);
        result.setCalories(kcal);
        result.setEffortScore(effort);
        result.setUserStartTime(sessionId);
        result.setDeviceMac("AABBCCDDEEFF");
        // Active time is the sample count: {150, 120} gives 120 s.
        result.setActiveTimeSeconds(samples(hrForSeconds).size());
        db.sessionResultDAO().insert(result);
        // Without samples the result row stands alone, with no detail rows.
        if (!withSamples) return;
        long t = sessionId;
        for (int hr : samples(hrForSeconds)) {
            SessionDetailsEntity detail = new SessionDetailsEntity();
            detail.setSessionID(sessionId);
            detail.setUserEmail(email);
            detail.setHrValue(hr);
            // The pre-increment puts the first sample one second after the start (sessionId +
            // 1000), then + 2000, and so on.
            detail.setTimeStamp(t += 1000);
            db.sessionDetailsDAO().insert(detail);
        }
    }

    /** {hr, seconds} pairs as one sample a second. */
    protected static List<Integer> samples(int[]... hrForSeconds) {
        List<Integer> list = new ArrayList<>();
        // Each {hr, n} pair repeats hr n times: {150, 2}, {120, 1} gives [150, 150, 120]; an n of
        // 0 or less adds nothing.
        for (int[] p : hrForSeconds) for (int i = 0; i < p[1]; i++) list.add(p[0]);
        return list;
    }

    /** A session another device of this trainer uploaded, as UploadSessionWorker sends it. */
    protected void serverSession(String fcmId, long sessionId, long batchId, String email, int avgHr, int[]... hrForSeconds)
            throws Exception {
        JsonObject session = new JsonObject();
        session.addProperty("fcm_id", fcmId);
        session.addProperty("session_id", sessionId);
        session.addProperty("batch_id", batchId);
        // The server session is fixed at 1800 s, ending 1,800,000 ms after the id, whatever the
        // number of samples.
        session.addProperty("session_time", 1800);
        session.addProperty("recovery_time", 60);
        session.addProperty("session_end_time", sessionId + 1800000);
        session.addProperty("target_time", 0);
        post("session/add", session);
        JsonObject raw = new JsonObject();
        long t = sessionId;
        // raw_hr_json maps each timestamp, one second apart from the id, to its HR, both as
        // strings.
        for (int hr : samples(hrForSeconds)) raw.addProperty(String.valueOf(t += 1000), String.valueOf(hr));
        JsonObject result = new JsonObject();
        result.addProperty("gym_id", fcmId);
        result.addProperty("email", email);
        result.addProperty("session_id", String.valueOf(sessionId));
        // Every result field goes as a string; session_duration is the sample count.
        result.addProperty("session_duration", String.valueOf(samples(hrForSeconds).size()));
        result.addProperty("avg_hr", String.valueOf(avgHr));
        result.addProperty("total_cal", "250.5");
        result.addProperty("effort_score", "40.0");
        result.addProperty("hr_zone", String.valueOf(avgHr * 100 / 190));
        result.addProperty("start_time", String.valueOf(sessionId));
        result.addProperty("end_time", String.valueOf(sessionId + 1800000));
        result.addProperty("device_name", "HRM");
        result.addProperty("device_mac", "AA:BB:CC:DD:EE:01");
        result.addProperty("raw_hr_json", raw.toString());
        post("session/upload", result);
    }

    /** What the stand-in answers a JSON POST to the path. */
    protected static String post(String path, JsonObject body) throws Exception {
        try (Response response = call(path, body)) {
            // Any non-2xx answer fails the test with the path and code; the try block closes the
            // response.
            if (!response.isSuccessful()) throw new AssertionError(path + ": " + response.code());
            return response.body().string();
        }
    }

    protected static int status(String path, JsonObject body) throws Exception {
        try (Response response = call(path, body)) {
            // Unlike post(), any status is returned, so expected failures such as 404 can be
            // checked.
            return response.code();
        }
    }

    private static Response call(String path, JsonObject body) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + BACKEND_PORT + "/" + path)
                .post(RequestBody.create(MediaType.get("application/json"), body.toString())).build();
        // A fresh client per call, executed synchronously on the calling thread.
        return new OkHttpClient().newCall(request).execute();
    }


    /** Turns the main looper until the condition holds (15 s at most). */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // The deadline is wall-clock time; the looper is turned before each check, so a condition
        // that holds after one turn returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out: " + what);
    }

    /** A view of the fragment shown under the tag (the activity's own layout may reuse the id). */
    protected static <T extends View> T inFragment(FragmentActivity activity, String tag, int id) {
        // findFragmentByTag gives null when no fragment has the tag, and requireView throws when
        // the fragment has no view, so the fragment must already be shown.
        return activity.getSupportFragmentManager().findFragmentByTag(tag).requireView().findViewById(id);
    }

    /** Lays the list out and returns the holder of a row, as a user would see it. */
    protected static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        View root = list.getRootView();
        // When the window has no size yet, 1920 x 1200 is used instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1920, h = root.getHeight() > 0 ? root.getHeight() : 1200;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        // Measuring and laying out the root with exact sizes makes RecyclerView bind the rows that
        // fit; a position outside them still yields null.
        root.layout(0, 0, w, h);
        idle();
        return list.findViewHolderForAdapterPosition(position);
    }
}
