package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

    @org.junit.Before
    public void logs() { org.robolectric.shadows.ShadowLog.stream = System.out; }

    /** HomeActivity's batches tile opens BatchesActivity. */
    protected BatchesActivity openBatches(HomeActivity home) throws Exception {
        home.findViewById(R.id.cardFour).performClick();
        Intent next = awaitStartedActivity(home);
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, next).setup().get();
        settle();
        return batches;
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
        link.addProperty("fcm_id", spf().getString("trainer_id", ""));
        link.addProperty("email_id", email);
        post("user/add_email", link);
    }

    /**
     * A weekly batch the trainer made on another device (the body CreateBatchApiWorker sends to
     * batch/create); returns its server id.
     */
    protected String serverBatch(String name, long localId, int activity, String days) throws Exception {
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
        StringBuilder query = new StringBuilder("batch/create?local_batch_id=" + localId);
        for (String d : days.split(",")) query.append("&repeat_status=").append(d);
        return post(query.toString(), body).get("batch_id").getAsString();
    }
}
