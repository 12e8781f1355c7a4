package com.dralerio.grouptraining.user;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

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
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            names.add(((TextView) h.itemView.findViewById(R.id.userName_TextView)).getText().toString());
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
                + "\"device\":\"android\",\"member_type\":" + type + ",\"start_date\":\"-1\",\"max_hr\":0}");
        call("POST", "user/add_email", "{\"fcm_id\":\"" + spf().getString("trainer_id", "") + "\",\"email_id\":\"" + email + "\"}");
    }

    /** The member profile the stand-in holds for the email, or null. */
    JsonObject serverProfile(String email) throws Exception {
        JsonElement reply = call("POST", "user/details", "{\"email\":\"" + email + "\"}");
        if (!reply.isJsonArray()) return null;
        return reply.getAsJsonArray().get(0).getAsJsonObject().getAsJsonArray("result").get(0).getAsJsonObject();
    }

    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
