package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** A batch's info screen, with its dates strip and the members of a date. */
public class BatchInfoTest extends BatchesTestBase {

    /** The info button of the list row with this name opens BatchInfoActivity. */
    private BatchInfoActivity info(BatchesActivity batches, String name) throws Exception {
        rowNamed(batches, name).findViewById(R.id.info_ImageView).performClick();
        BatchInfoActivity info = Robolectric.buildActivity(BatchInfoActivity.class, started(batches, BatchInfoActivity.class)).setup().get();
        settle();
        return info;
    }

    @Test
    public void datesStripAndWeeklyDetails() throws Exception {
        BatchesActivity batches = openBatches(signInReturning("info@example.com", trainerId -> {
            serverDevice(trainerId, "AA11", "HRM One");
            serverMember(trainerId, "ann@example.com", "Ann Lee");
        }));
        long first = tomorrowAtSeven(), second = first + 86400000L;
        String trainer = spf().getString("trainer_id", "");
        // Ann is invited for the second date (as ToggleInviteWorker sends it) and is a member of the weekly batch.
        call("invite/accept", json("fcm_id", trainer, "batch_id", serverDatedBatch("Circuit", 3000L, first, second),
                "user_email", "ann@example.com", "batch_date", second, "status", 0, "device_name", "HRM One", "device_mac_add", "AA11"));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        call("batch/add_member", json("fcm_id", trainer, "batch_id", serverBatch("Yoga", 4000L, 0, today),
                "member_email", "ann@example.com", "device_mac_add", "AA11", "device_name", "HRM One"));
        batches.findViewById(R.id.refresh_button).performClick();
        work();

        // The dated batch: its dates; the first is chosen and has no one; the second has Ann.
        BatchInfoActivity info = info(batches, "Circuit");
        RecyclerView dates = info.findViewById(R.id.dates_RecyclerView);
        RecyclerView grid = info.findViewById(R.id.batchDetail_RecyclerView);
        assertEquals(2, dates.getAdapter().getItemCount());
        assertEquals(DateFormat.format("dd/MM/yyyy", second).toString(), text(dates, 1, R.id.date_TextView));
        assertEquals(0, grid.getAdapter().getItemCount());
        row(dates, 1).itemView.findViewById(R.id.date_TextView).performClick();
        settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertTrue(text(grid, 0, R.id.userName_TextView).startsWith("Ann"));
        assertEquals("HRM One", text(grid, 0, R.id.deviceName_TextView));
        saveScreen(info, "info_dated");
        info.findViewById(R.id.goBack_ImageView).performClick();
        assertTrue(info.isFinishing());

        // The weekly batch: its time, days and members.
        info = info(batches, "Yoga");
        String details = ((TextView) info.findViewById(R.id.details_TextView)).getText().toString();
        assertTrue(details, details.contains("Time: 07:00 to 08:00"));
        assertTrue(details, details.contains("Days: " + info.getResources().getStringArray(R.array.week_day)[today]));
        grid = info.findViewById(R.id.batchDetail_RecyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("HRM One", text(grid, 0, R.id.deviceName_TextView));
        saveScreen(info, "info_weekly");
    }
}
