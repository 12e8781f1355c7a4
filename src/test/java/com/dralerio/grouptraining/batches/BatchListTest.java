/*
 * Checks the batch list against two weekly batches stored on the server. Nothing shows until
 * refresh downloads them. The filter narrows the list by day and then by activity type. A row's
 * name opens the details pane, and its info button starts the info screen carrying the batch id.
 */
package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** The batch list. */
public class BatchListTest extends BatchesTestBase {

    @Test
    public void refreshFiltersAndOpensABatch() throws Exception {
        HomeActivity home = signInToHome("list@example.com");
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the 0 = Sunday
        // day index that serverBatch sends as repeat_status.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        serverMember(spf().getString("trainer_id", ""), "ann@example.com", "Ann Lee");
        serverBatch("Morning", 1000L, 0, today);
        // Using (today + 1) % 7 keeps this batch off today even on Saturday, where 6 + 1 wraps to
        // 0. Its activity type 2 is what the spinner filter selects later.
        serverBatch("Evening", 2000L, 2, (today + 1) % 7);
        BatchesActivity batches = openBatches(home);
        RecyclerView list = batchList(batches);
        // The batches exist only on the server so far, so the list starts empty.
        assertEquals(0, list.getAdapter().getItemCount());

        // Refresh: members, then batches, from the server.
        batches.findViewById(R.id.refresh_button).performClick();
        work();
        assertEquals(2, list.getAdapter().getItemCount());
        saveScreen(batches, "batch_list_all");

        // The filter: today's batches, then an activity type.
        batches.findViewById(R.id.filter_ImageView).performClick();
        settle();
        batches.findViewById(R.id.today_RB).performClick();
        settle();
        assertEquals("Batches For Today", ((TextView) batches.findViewById(R.id.batchHeader_TextView)).getText().toString());
        // Only the batch repeating on today's index passes the today filter.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Morning", text(list, 0, R.id.batchName_TextView));
        batches.findViewById(R.id.allDays_RB).performClick();
        Spinner activity = batches.findViewById(R.id.activity_GridView);
        // Spinner index 2 is the "Cardio" type, which matches the second batch's batch_category of
        // 2.
        assertEquals("Cardio", activity.getAdapter().getItem(2));
        activity.setSelection(2);
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Evening", text(list, 0, R.id.batchName_TextView));
        saveScreen(batches, "batch_list_filtered");
        // Index 0 removes the type filter, and both batches return.
        activity.setSelection(0);
        settle();
        assertEquals(2, list.getAdapter().getItemCount());

        // A row's name opens its details pane; its info button opens BatchInfoActivity.
        rowNamed(batches, "Evening").findViewById(R.id.batchName_TextView).performClick();
        settle();
        // The pane header shows the batch name followed by its class type.
        assertEquals("Evening(Group Class)", ((TextView) batches.findViewById(R.id.batchHeader_EditText)).getText().toString());
        // Position 0 of the members list is a header row, so the first member is at position 1.
        assertTrue(text(batches.findViewById(R.id.allMembers_RecyclerView), 1, R.id.userName_TextView).startsWith("Ann"));
        saveScreen(batches, "batch_details");
        rowNamed(batches, "Evening").findViewById(R.id.info_ImageView).performClick();
        Intent info = started(batches, BatchInfoActivity.class);
        // The info Intent carries the batch's local id (2000), not its server id.
        assertEquals(2000L, info.getLongExtra("batch_id", 0));
        saveScreen(Robolectric.buildActivity(BatchInfoActivity.class, info).setup().get(), "batch_info");
    }
}
