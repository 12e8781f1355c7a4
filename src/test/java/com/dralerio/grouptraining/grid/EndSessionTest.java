/*
 * Runs a live session to its end and checks what ending it produces. Each test signs a trainer in,
 * stores a member, a batch and her strap, and starts the grid from the batches screen. It then
 * feeds strap advertisements one second at a time through tick, and ends the session through its
 * confirmation dialog. The first test checks the stored averages, the result screen the grid
 * opens, and, after the delayed work runs, the backend's session, result and mail records and the
 * SMTP message. The second test takes the backend down during the first delayed run so that only
 * the retry can deliver the result.
 */
package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_details.SessionValuesPojo;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.sessions.SessionResultActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import javax.mail.internet.MimeMessage;

import backend.BackendServer;

/** End closes the session: averages, the result screen, then the upload and the members' mails. */
public class EndSessionTest extends HrTestBase {

    @Test
    public void endSessionAveragesUploadsAndMails() throws Exception {
        HomeActivity home = signInToHome("grid.end@x.com");
        member(ANN, "Ann Lee", "F", 60);
        batch(24, "Lunch Burn", 3, 0);
        join(24, ANN, ANN_STRAP);
        HRGridActivity grid = startSession(home);
        long session = grid.sessionID;

        // Ann peaks once at 170, then works at 130 for more than a minute.
        ScanResult at130 = strap(ANN_STRAP, "HRM Ann", (byte) 130), at170 = strap(ANN_STRAP, "HRM Ann", (byte) 170);
        tick(6, at130);
        tick(1, at170);
        // Seventy seconds after the peak leave samples a minute past it, which the post-session HR
        // scores rely on.
        tick(70, at130);

        grid.findViewById(R.id.endSession_Button).performClick();
        // Ending asks for confirmation first, and only the dialog's positive button ends the
        // session.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One more tick runs the end's Rx and Room work on the test scheduler and the main looper.
        tick(1);

        // Average HR and zone from her samples.
        SessionValuesPojo samples = db().sessionDetailsDAO().getHRPojoForUser(session, ANN);
        // Result rows are keyed "<session>_<email>".
        SessionResultEntity ann = db().sessionResultDAO().getSessionDetailsForUser(session + "_" + ANN);
        assertEquals(samples.getAvgHR(), ann.getAvgHR());
        // The zone is the average as a percentage of 180, the maximum HR that member() sets up, so
        // an average of 135 gives 75.
        assertEquals(samples.getAvgHR() * 100 / 180, ann.getAvgHRZone());
        // The intent the grid started is checked, then built into the real result activity so its
        // screen can be saved.
        Intent result = shadowOf(grid).getNextStartedActivity();
        assertEquals(SessionResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("from_session", false));
        saveScreen(Robolectric.buildActivity(SessionResultActivity.class, result).setup().get(), "session_result");

        // The upload and the mails are deferred work, so nothing reaches the backend until this
        // runs it.
        runDelayedWork();
        JsonObject uploaded = null;
        // The loop keeps the last uploaded session with this id; if none matches, uploaded stays
        // null and the next line throws.
        for (JsonObject s : backend.records("sessions")) if (s.get("session_id").getAsLong() == session) uploaded = s;
        assertTrue(uploaded.getAsJsonArray("user_lists").toString().contains(ANN));
        JsonObject annResult = backend.records("results").get(0);
        assertEquals(ANN, annResult.get("email").getAsString());
        assertEquals(String.valueOf(ann.getAvgHR()), annResult.get("avg_hr").getAsString());
        // The peak is the single 170 sample, not the average.
        assertEquals("170", annResult.get("peak_hr").getAsString());
        assertEquals(ANN, backend.records("mails").get(0).get("RecipientEmail").getAsString());
        // The same mail also goes out over SMTP to the test's mail server.
        MimeMessage smtp = mail.getReceivedMessages()[0];
        assertEquals(ANN, smtp.getAllRecipients()[0].toString());
        assertTrue(smtp.getSubject().contains("Lunch Burn"));
    }

    /** With the backend out of reach at the end, the upload is retried and arrives once it is back. */
    @Test
    public void failedUploadIsRetried() throws Exception {
        HomeActivity home = signInToHome("grid.retry@x.com");
        member(ANN, "Ann Lee", "F", 60);
        batch(26, "Late Burn", 3, 0);
        join(26, ANN, ANN_STRAP);
        HRGridActivity grid = startSession(home);
        tick(70, strap(ANN_STRAP, "HRM Ann", (byte) 130));
        grid.findViewById(R.id.endSession_Button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tick(1);

        // The backend is stopped so the first delayed run's upload fails, then restarted on the
        // same port before the retry runs.
        backend.stop();
        runDelayedWork();
        backend = BackendServer.start(BACKEND_PORT);
        runDelayedWork();
        // The result appears only after the restart, so it came from the retry.
        assertEquals(ANN, backend.records("results").get(0).get("email").getAsString());
    }
}
