/*
 * Opens the session log with two sessions stored locally and a third only on the backend, then
 * checks the batch filter and the refresh. Filtered rows stay in the adapter and are hidden, so
 * shown() counts only visible rows. Refresh must add the server session to the log and its
 * member's result to Room.
 */
package com.dralerio.grouptraining.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The session log from HomeActivity's sessions tile, its batch filter and its refresh from the server. */
public class SessionLogTest extends ResultsTestBase {

    /**
     * Milliseconds in a day; sessions start 3, 2 and 1 days back.
     */
    private static final long DAY = 86400000L;

    @Test
    public void sessionLogFiltersByBatchAndRefreshAddsServerSessions() throws Exception {
        HomeActivity home = signInToHome("log.trainer@example.com");
        RoomDBHelper db = home.room;
        long now = System.currentTimeMillis();
        batch(db, 1001, "Morning HIIT");
        batch(db, 1002, "Evening Spin");
        member(db, "ann.log@example.com", "Ann Lee", 30);
        storeSession(db, now - 3 * DAY, 1001, 1800);
        storeSession(db, now - 2 * DAY, 1002, 1800);
        // a Morning HIIT session that another device of this trainer uploaded
        long uploaded = now - DAY;
        // 120 samples of 150 bpm, so the restored result is expected to carry an average HR of
        // 150.
        serverSession(spf().getString("trainer_id", ""), uploaded, 1001, "ann.log@example.com", 150, new int[]{150, 120});

        home.findViewById(R.id.cardSix).performClick();
        SessionsActivity sessions = Robolectric.buildActivity(SessionsActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        RecyclerView log = sessions.findViewById(R.id.batchList_RecyclerView);
        RecyclerView filter = inFragment(sessions, "SessionFilterFragment", R.id.recyclerView);
        // Three filter rows are awaited before the log is read.
        waitUntil("batch filter", () -> filter.getAdapter().getItemCount() == 3);
        // Before refresh the header counts only the two local sessions.
        assertEquals("Session List (2)", ((TextView) sessions.findViewById(R.id.batchHeader_TextView)).getText().toString());
        assertEquals(2, shown(log).size());
        saveScreen(sessions, "session_log");

        // "Evening Spin" leaves only its session shown
        pick(filter, "Evening Spin");
        idle();
        List<String> shown = shown(log);
        assertEquals(1, shown.size());
        // A row's text begins with the batch name followed by " - HIIT @ ".
        assertTrue(shown.get(0), shown.get(0).startsWith("Evening Spin - HIIT @ "));
        saveScreen(sessions, "session_log_filtered");

        // refresh: the server's session and its member's result are added
        sessions.findViewById(R.id.refresh_button).performClick();
        idle();
        runDelayedWork();
        // Both the third log row and the restored result row must be present before the checks go
        // on.
        waitUntil("restored session", () -> log.getAdapter().getItemCount() == 3
                && db.sessionResultDAO().getSessionDetails(uploaded).size() == 1);
        assertEquals("Session List (3)", ((TextView) sessions.findViewById(R.id.batchHeader_TextView)).getText().toString());
        assertEquals(150, db.sessionResultDAO().getSessionDetails(uploaded).get(0).getAvgHR());
        pick(filter, "Morning HIIT");
        // Morning HIIT now covers the local session from three days back and the restored one.
        assertEquals(2, shown(log).size());
        assertNotNull(db.sessionDAO().getSessionDetails(uploaded));
        saveScreen(sessions, "session_log_refreshed");
    }

    private static void pick(RecyclerView filter, String batchName) {
        for (int i = 0; i < filter.getAdapter().getItemCount(); i++) {
            TextView name = row(filter, i).itemView.findViewById(R.id.batchName_TextView);
            if (name.getText().toString().equals(batchName)) {
                // The name text itself is clicked; idle lets the filter apply before the caller
                // reads the log.
                name.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no filter row " + batchName);
    }

    /** The texts of the rows the filter leaves visible. */
    private static List<String> shown(RecyclerView log) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < log.getAdapter().getItemCount(); i++) {
            View item = row(log, i).itemView;
            if (item.getVisibility() == View.VISIBLE) {
                texts.add(((TextView) item.findViewById(R.id.sessionName_TextView)).getText().toString());
            }
        }
        return texts;
    }
}
