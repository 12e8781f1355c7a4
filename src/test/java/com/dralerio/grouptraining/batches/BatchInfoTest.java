package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Calendar;

/** J18: a batch's info screen, with its dates strip and the members of a date. */
public class BatchInfoTest extends BatchesTestBase {

    /** The info button of the list row with this name opens BatchInfoActivity. */
    private BatchInfoActivity info(BatchesActivity batches, String name) throws Exception {
        settle();
        RecyclerView list = batchList(batches);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = row(list, i);
            if (((TextView) row.itemView.findViewById(R.id.batchName_TextView)).getText().toString().equals(name)) {
                row.itemView.findViewById(R.id.info_ImageView).performClick();
                Intent next = started(batches, BatchInfoActivity.class);
                BatchInfoActivity info = Robolectric.buildActivity(BatchInfoActivity.class, next).setup().get();
                settle();
                return info;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static String text(RecyclerView grid, int position, int id) {
        return ((TextView) row(grid, position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void datesStripAndWeeklyDetails() throws Exception {
        BatchesActivity batches = openBatches(signInReturning("info@example.com", trainerId -> {
            serverDevice(trainerId, "AA11", "HRM One");
            serverMember(trainerId, "ann@example.com", "Ann Lee", "android");
        }));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, 1);
        day.set(Calendar.HOUR_OF_DAY, 7);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long first = day.getTimeInMillis(), second = first + 86400000L;
        String trainer = spf().getString("trainer_id", "");
        // Ann is invited for the second date (as ToggleInviteWorker sends it), and is a member of the weekly batch.
        JsonObject invite = new JsonObject();
        invite.addProperty("fcm_id", trainer);
        invite.addProperty("batch_id", serverDatedBatch("Circuit", 3000L, first, second));
        invite.addProperty("user_email", "ann@example.com");
        invite.addProperty("batch_date", second);
        invite.addProperty("status", 0);
        invite.addProperty("device_name", "HRM One");
        invite.addProperty("device_mac_add", "AA11");
        post("invite/accept", invite);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        JsonObject member = new JsonObject();
        member.addProperty("fcm_id", trainer);
        member.addProperty("batch_id", serverBatch("Yoga", 4000L, 0, String.valueOf(today)));
        member.addProperty("member_email", "ann@example.com");
        member.addProperty("device_mac_add", "AA11");
        member.addProperty("device_name", "HRM One");
        post("batch/add_member", member);
        batches.findViewById(R.id.refresh_button).performClick();
        awaitWork();
        settle();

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
        String weekday = info.getResources().getStringArray(R.array.week_day)[today];
        assertTrue(details, details.contains("Days: " + weekday));
        grid = info.findViewById(R.id.batchDetail_RecyclerView);
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("HRM One", text(grid, 0, R.id.deviceName_TextView));
        saveScreen(info, "info_weekly");
    }
}
