/*
 * Covers a dated batch's member pane. It syncs members from the server, filters the unallocated
 * list by search, and adds a member after choosing a device. It checks the server batch, the
 * date's invite and the Room row, then removes the member again. Each step finishes the UI and
 * background work with settle or work before asserting. A second test covers a pane with no one to
 * add and a batch whose dates have passed.
 */
package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

/** The members of a batch in its details pane. */
public class BatchMembersTest extends BatchesTestBase {

    /**
     * Shortcut for the name text of a row. Header rows show their label and count in this same
     * view.
     */
    private static String text(RecyclerView list, int position) {
        return text(list, position, R.id.userName_TextView);
    }

    /** The sync button, its confirmation, the work, and the message it reports. */
    private String sync(BatchesActivity batches) throws Exception {
        // The sync button first asks for confirmation; the positive button starts the sync work.
        batches.findViewById(R.id.syncMembers_ImageView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // work() runs the queued sync, which then shows a report dialog. That report is the latest
        // alert dialog, read below.
        work();
        AlertDialog report = ShadowAlertDialog.getLatestAlertDialog();
        String message = org.robolectric.Shadows.shadowOf(report).getMessage().toString();
        // The report is dismissed so that the next call's getLatestAlertDialog finds the new
        // confirmation, not this one.
        report.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return message;
    }

    @Test
    public void syncSearchAddAndRemoveMembers() throws Exception {
        BatchesActivity batches = openBatches(signInReturning("members@example.com", trainerId -> {
            serverDevice(trainerId, "AA11", "HRM One");
            serverMember(trainerId, "ann@example.com", "Ann Lee");
        }));
        long first = tomorrowAtSeven();
        // The server id is kept because the invite queries below are keyed by it together with the
        // first date.
        String mongo = serverDatedBatch("Circuit", 3000L, first, first + 86400000L);
        batches.findViewById(R.id.refresh_button).performClick();
        work();
        RecyclerView members = batches.findViewById(R.id.groupMembers_RecyclerView);
        RecyclerView others = batches.findViewById(R.id.allMembers_RecyclerView);
        // Row 0 is the unallocated header with its count; the one member already on the server is
        // counted there after refresh.
        assertEquals("UNALLOCATED(1)", text(others, 0));

        // Sync: nothing new, then a member added elsewhere arrives.
        assertEquals("No new members could be found", sync(batches));
        serverMember(spf().getString("trainer_id", ""), "bob@example.com", "Bob Ray");
        assertEquals("1 new member has been synced successfully", sync(batches));
        assertEquals("UNALLOCATED(2)", text(others, 0));

        // The search narrows the unallocated list.
        SearchView search = batches.findViewById(R.id.searchView);
        search.setQuery("Bob", false);
        // The query gets 400 ms of real time to take effect before settle drains the reload.
        Thread.sleep(400);
        settle();
        // Only the matching member stays under the header, so the count drops to 1.
        assertEquals("UNALLOCATED(1)", text(others, 0));
        assertTrue(text(others, 1).startsWith("Bob"));
        search.setQuery("", false);
        Thread.sleep(400);
        settle();

        // Ann has no device: one is chosen in DeviceSelectorDialog.
        row(others, text(others, 1).startsWith("Ann") ? 1 : 2).itemView.findViewById(R.id.userDetails_Layout).performClick();
        settle();
        Fragment pane = batches.getSupportFragmentManager().findFragmentById(R.id.container2_Fragment);
        // The device selector is the first child fragment of the pane in container2_Fragment.
        DialogFragment selector = (DialogFragment) pane.getChildFragmentManager().getFragments().get(0);
        ((NumberPicker) selector.getDialog().findViewById(R.id.deviceList_NumberPicker)).setValue(1);
        saveScreen(batches, "members_device_selector");
        ((AlertDialog) selector.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The lists reload half a second later.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The idle call above lets the main looper run tasks posted up to 600 ms ahead, which
        // covers the delayed reload; settle then finishes the database work.
        settle();
        assertEquals("BATCH MEMBERS(1)", text(members, 0));
        assertTrue(text(members, 1).startsWith("Ann"));
        assertEquals("HRM One", text(members, 1, R.id.userDeviceName_TextView));
        saveScreen(batches, "members_added");

        // The server has her in the batch and invited for the next date; Room keeps her for that date.
        work();
        JsonArray inBatch = serverBatches().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("batch_members");
        assertEquals(1, inBatch.size());
        assertEquals("ann@example.com", inBatch.get(0).getAsJsonObject().get("member_email").getAsString());
        // The invite query covers the first date only, so it checks exactly the date the member
        // was invited for.
        JsonObject invite = json("fcm_id", spf().getString("trainer_id", ""), "batch_id", mongo, "batch_date", first);
        assertEquals(1, call("invite/list", invite).getAsJsonArray("data").size());
        // Room rows are looked up by the first date's timestamp, which is why tomorrowAtSeven
        // zeroes the seconds and milliseconds.
        List<UBJoinEntity> rows = batches.ubJoinDao.getBatchDetailsByTsID(first);
        assertEquals(1, rows.size());
        assertEquals("AA11", rows.get(0).getDeviceMac());

        // Removing her takes her out here, on the server and from the date's invites.
        settle();
        // Tapping a row in the batch members list removes that member.
        row(members, 1).itemView.findViewById(R.id.userDetails_Layout).performClick();
        settle();
        assertEquals("BATCH MEMBERS(0)", text(members, 0));
        // Runs the removal's queued work; then the server's member list and the date's invites are
        // both empty.
        work();
        assertEquals(0, serverBatches().getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("batch_members").size());
        assertEquals(0, call("invite/list", invite).getAsJsonArray("data").size());
    }

    /** A batch with no one left to add still shows its header; a dated batch whose dates are over says so. */
    @Test
    public void paneWithNoOneToAddAndWithItsDatesOver() throws Exception {
        // This trainer has no members on the server, so the batch pane has no one to add.
        BatchesActivity batches = openBatches(signInToHome("members.none@example.com"));
        long first = tomorrowAtSeven();
        serverDatedBatch("Circuit", 3000L, first, first + 86400000L);
        // Both dates fall 3 and 2 days before tomorrow at 07:00, so they are in the past.
        serverDatedBatch("Past", 3001L, first - 3 * 86400000L, first - 2 * 86400000L);
        batches.findViewById(R.id.refresh_button).performClick();
        work();
        rowNamed(batches, "Circuit").findViewById(R.id.batchName_TextView).performClick();
        settle();
        // The header still shows the name and class type when no member rows follow it.
        assertEquals("Circuit(Group Class)", ((TextView) batches.findViewById(R.id.batchHeader_EditText)).getText().toString());

        rowNamed(batches, "Past").findViewById(R.id.batchName_TextView).performClick();
        settle();
        // Opening the batch whose dates are over shows a dialog with the finished-dates message
        // instead of its pane.
        AlertDialog told = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(told.isShowing());
        assertEquals(batches.getString(R.string.batch_dates_finished_message), org.robolectric.Shadows.shadowOf(told).getMessage().toString());
    }
}
