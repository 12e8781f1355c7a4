/*
 * Drives a signed-in trainer from the home screen through the sessions list into one session's
 * results. It checks the per-member zone cards, the calorie ranking with its totals, the PDF
 * hand-off to printing, and deletion both locally and on the server. The card and text helpers
 * find bound RecyclerView rows by the member name shown on each card, so the assertions do not
 * depend on row order. A second test feeds the bar-chart view model directly, with samples placed
 * on each side of every zone threshold.
 */
package com.dralerio.grouptraining.sessions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.grid.result_barchart.BarChartVO;
import com.dralerio.grouptraining.grid.result_barchart.ResultBarChartViewModel;
import com.dralerio.grouptraining.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A session's result cards, its totals, the PDF print and deleting it; then the zone-minute rule. */
@Config(shadows = {PrintShadows.Spooler.class, PrintShadows.LastWebView.class})
public class SessionResultTest extends ResultsTestBase {

    @Test
    public void sessionResultShowsCardsTotalsPrintsAndDeletes() throws Exception {
        HomeActivity home = signInToHome("result.trainer@example.com");
        RoomDBHelper db = home.room;
        String fcmId = spf().getString("trainer_id", "");
        long sessionId = System.currentTimeMillis() - 3600000;
        batch(db, 2001, "Morning HIIT");
        member(db, "ann.result@example.com", "Ann Lee", 30);
        member(db, "bob.result@example.com", "Bob Ray", 30);
        // 1800 is the session length in seconds, which the result table later shows as 30:00.
        storeSession(db, sessionId, 2001, 1800);
        // Bob (fewer calories) is stored first, his samples only on the server; Ann's are here
        // (age 30: zones above 173/158/133/114 bpm)
        storeResult(db, sessionId, "bob.result@example.com", 140, 200.2f, 30.2f, false, new int[]{140, 300});
        // Each pair is a heart rate and a sample count, read as one sample per second. So 120
        // samples at 180 bpm make 2 minutes in zone 5, 60 at 160 make 1 in zone 4, and 180 at 140
        // make 3 in zone 3; 60 at 120 and 60 at 100 make 1 each in zones 2 and 1.
        storeResult(db, sessionId, "ann.result@example.com", 150, 310.4f, 42.6f, true,
                new int[]{180, 120}, new int[]{160, 60}, new int[]{140, 180}, new int[]{120, 60}, new int[]{100, 60});
        // The server's copy of the session carries Bob's 300 samples at 140 bpm; his local result
        // was stored without them.
        serverSession(fcmId, sessionId, 2001, "bob.result@example.com", 140, new int[]{140, 300});

        home.findViewById(R.id.cardSix).performClick();
        // The tap only records an intent, because Robolectric launches no started activity; the
        // activity is built from that intent by hand.
        SessionsActivity sessions = Robolectric.buildActivity(SessionsActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        // Tapping the first row's session name starts SessionResultActivity for the session stored
        // above.
        row(sessions.findViewById(R.id.batchList_RecyclerView), 0).itemView.findViewById(R.id.sessionName_TextView).performClick();
        Intent open = awaitStartedActivity(sessions);
        SessionResultActivity result = Robolectric.buildActivity(SessionResultActivity.class, open).setup().get();

        // one card per member; Bob's empty card fetches his samples from the server
        RecyclerView grid = inFragment(result, "GridListResultFragment", R.id.resultGrid);
        // Bob's zone-3 value reaches 5 only once his 300 samples at 140 bpm have arrived from the
        // server (300 / 60 = 5 minutes). So this wait covers that fetch, not just the adapter
        // filling.
        waitUntil("both cards with zone minutes", () -> {
            row(grid, 0);
            return grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2
                    && "5".equals(card(grid, "Bob Ray", R.id.zone_3_value));
        });
        // The fetched samples are also written to the local table, giving Bob 300 rows.
        assertEquals(300, db.sessionDetailsDAO().getHRListForUser(sessionId, "bob.result@example.com").size());
        int[] zones = {R.id.zone_1_value, R.id.zone_2_value, R.id.zone_3_value, R.id.zone_4_value, R.id.zone_5_value};
        String[] annMinutes = {"1", "1", "3", "1", "2"};
        for (int z = 0; z < 5; z++) assertEquals(annMinutes[z], card(grid, "Ann Lee", zones[z]));
        // 310.4 shows as 310 and 42.6 as 43, so the card rounds the stored decimals to whole
        // numbers.
        assertEquals("310", card(grid, "Ann Lee", R.id.val1_TextView));
        assertEquals("150", card(grid, "Ann Lee", R.id.val2_TextView));
        assertEquals("43", card(grid, "Ann Lee", R.id.val3_TextView));
        saveScreen(result, "result_cards");

        // the result table: ranked by calories, with the session's totals
        inFragment(result, "GridListResultFragment", R.id.next_Button).performClick();
        idle();
        View table = result.getSupportFragmentManager().findFragmentByTag("SessionResultFragment").requireView();
        assertTrue(text(table, R.id.sessionName_TextView).startsWith("Morning HIIT @ "));
        assertEquals("30:00", text(table, R.id.sessionTotalTime_TextView));
        assertEquals("01:00", text(table, R.id.sessionRestTime_TextView));
        RecyclerView ranking = table.findViewById(R.id.sessionResult_RecyclerView);
        // The ranking is fed by Room LiveData, so its rows arrive asynchronously and must be
        // waited for.
        waitUntil("the ranking's rows (Room's LiveData)", () -> ranking.getAdapter().getItemCount() == 2);
        // Ann comes first although she was stored second, because her 310.4 calories beat Bob's
        // 200.2. Names show as first name plus last initial.
        assertEquals("Ann L.", text(row(ranking, 0).itemView, R.id.name_TextView));
        assertEquals("310.4 Cal", text(row(ranking, 0).itemView, R.id.value_TextView));
        assertEquals("200.2 Cal", text(row(ranking, 1).itemView, R.id.value_TextView));
        saveScreen(result, "result_table");

        // PDF: the members' table is loaded and, once the page is ready, handed to printing
        table.findViewById(R.id.convertToPDF_ImageView).performClick();
        Intent pdf = awaitStartedActivity(result);
        assertEquals(ResultPDFActivity.class.getName(), pdf.getComponent().getClassName());
        // The spooler shadow's job list is cleared just before the PDF activity is built, so the
        // job check below counts only this activity's job.
        PrintShadows.Spooler.JOB_NAMES.clear();
        Robolectric.buildActivity(ResultPDFActivity.class, pdf).setup();
        // The HTML the activity gave its WebView is read back from the shadow of the last WebView
        // created.
        String html = shadowOf(PrintShadows.LastWebView.last).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h1 align=\"center\">Morning HIIT</h1>"));
        assertTrue(html, html.contains("<td>Ann L.</td>") && html.contains("<td>Bob R.</td>"));
        assertTrue(html, html.contains("Total Session Duration: 30:00"));
        // Idling lets the page finish loading, which is when the job is handed to printing.
        idle();
        assertEquals("[Group Training Print Test]", PrintShadows.Spooler.JOB_NAMES.toString());

        // delete: the session goes here and on the server
        table.findViewById(R.id.deleteSession_ImageView).performClick();
        // The delete tap only shows a confirmation; nothing is removed until its positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        saveScreen(result, "delete_confirm");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db.sessionDAO().getSessionDetails(sessionId));
        assertTrue(result.isFinishing());
        // awaitWork lets the background deletion reach the server, whose session list for this
        // trainer then comes back empty.
        awaitWork();
        assertTrue(post("session/list?fcm_id=" + fcmId, new com.google.gson.JsonObject()).contains("\"session\":[]"));
    }

    /** Minutes per zone count the member's samples above 91/83/70/60 % of 220 - age, each threshold exclusive. */
    @Test
    public void zoneMinutesCountSamplesAboveEachThreshold() throws Exception {
        BaseActivity app = launch().get();
        member(app.room, "cy.result@example.com", "Cy Dee", 30);   // 190: 173 / 158 / 133 / 114
        // Each pair sits on one side of a threshold. 174 x 60 lands in zone 5, while 173 x 60 and
        // 159 x 120 make zone 4's 180. 158 x 1 plus 134 x 60 give zone 3 its 61, and 133 x 1 plus
        // 115 x 60 give zone 2 its 61. 114 x 30 plus 60 x 30 fall to zone 1 as 60, and all nine
        // pairs add to the total of 422.
        storeResult(app.room, 5000, "cy.result@example.com", 140, 10f, 1f, true,
                new int[]{174, 60}, new int[]{173, 60}, new int[]{159, 120}, new int[]{158, 1},
                new int[]{134, 60}, new int[]{133, 1}, new int[]{115, 60}, new int[]{114, 30}, new int[]{60, 30});
        // The view model is built on the application alone, with no activity, and fills its
        // LiveData asynchronously once given a session id.
        ResultBarChartViewModel model = new ResultBarChartViewModel(RuntimeEnvironment.getApplication());
        model.setSessionID(5000);
        waitUntil("zone counts", () -> model.getMutableBarChart().getValue() != null);
        List<BarChartVO> cards = model.getMutableBarChart().getValue();
        // Session 5000 holds one member, so there is one card.
        assertEquals(1, cards.size());
        BarChartVO vo = cards.get(0);
        assertEquals(60, vo.getZone5());
        assertEquals(180, vo.getZone4());
        assertEquals(61, vo.getZone3());
        assertEquals(61, vo.getZone2());
        assertEquals(60, vo.getZone1());
        assertEquals(422, vo.getTotal());
    }

    // Scans every adapter position for the card whose device-name text equals name, and returns
    // the text of view id on that card. It returns null when no bound card matches, so the
    // waitUntil above keeps polling instead of failing.
    private static String card(RecyclerView grid, String name, int id) {
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = row(grid, i);
            if (holder != null && name.equals(text(holder.itemView, R.id.deviceName_TextView))) {
                return text(holder.itemView, id);
            }
        }
        return null;
    }

    // Assumes id is a TextView under parent; a missing view throws a NullPointerException.
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
