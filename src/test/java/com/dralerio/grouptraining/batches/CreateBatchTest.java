package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.views.KalendarView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** J15: the create batch wizard, and the rules of its steps. */
public class CreateBatchTest extends BatchesTestBase {

    /** Taps a day on the calendar, moving to its month first. */
    private static void tapDay(KalendarView calendar, Calendar day) {
        LinearLayout header = (LinearLayout) calendar.getChildAt(0);
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        while (!((TextView) header.getChildAt(1)).getText().toString().equals(month)) {
            header.getChildAt(2).performClick();
        }
        for (int r = 2; r < calendar.getChildCount(); r++) {
            LinearLayout week = (LinearLayout) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView cell = (TextView) week.getChildAt(c);
                if (cell.getText().toString().equals(String.valueOf(day.get(Calendar.DAY_OF_MONTH)))) {
                    cell.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no cell for " + day.getTime());
    }

    @Test
    public void datedBatchIsCreatedAndSentToTheServer() throws Exception {
        BatchesActivity batches = openBatches(signInToHome("create@example.com"));
        addTrainerFirst(batches, "coach@example.com");
        CreateBatchActivity create = openWizard(batches);

        // Step 0: paid needs an account id, so the class stays free.
        create.findViewById(R.id.paidClass_RB).performClick();
        androidx.appcompat.app.AlertDialog missing = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Account Missing", ((TextView) missing.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        missing.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(((android.widget.RadioButton) create.findViewById(R.id.freeClass_RB)).isChecked());
        saveScreen(create, "create_step0");
        create.findViewById(R.id.save_Button).performClick();
        settle();

        // Step 1: a group class with its form, then step 2's monthly dates, then step 3's calendar.
        saveScreen(create, "create_step1");
        step1(create, "Spin Club", "12", 6, 7);
        saveScreen(create, "create_step2");
        create.findViewById(R.id.monthly_RButton).performClick();
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_YEAR, 1);
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.DAY_OF_YEAR, 2);
        pickDate(create, R.id.startDate_TextView, first);
        pickDate(create, R.id.endDate_TextView, last);
        create.findViewById(R.id.done_Button).performClick();
        settle();
        KalendarView calendar = create.findViewById(R.id.calendarView);
        Calendar extra = (Calendar) first.clone();
        extra.add(Calendar.DAY_OF_YEAR, 5);
        tapDay(calendar, extra);
        saveScreen(create, "create_step3");
        create.findViewById(R.id.done_Button).performClick();
        assertTrue(create.isFinishing());

        // Room holds the batch, its dates and its days; the server's id comes back into the row.
        BatchEntity batch = batches.batchesDAO.getBatchByName("Spin Club");
        assertEquals(1, batch.getBatchLife());
        assertEquals("coach@example.com", batch.getBatchTrainer());
        assertEquals(12, batch.getBatchLimit());
        assertEquals("06:00_07:00", batch.getBatchTiming());
        assertEquals(4, batches.batchDatesDao.getAllDates(batch.getBatchID()).size());
        assertTrue(batch.getBatchDays().contains("="));
        awaitWork();
        batch = batches.batchesDAO.getBatchByName("Spin Club");
        JsonObject server = get("batch/list?fcm_id=" + spf().getString("trainer_id", ""))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(batch.getBatchMongoID(), server.get("batch_id").getAsString());
        assertEquals("Spin Club", server.get("batch_name").getAsString());
        assertEquals(4, server.getAsJsonArray("batch_date").size());
        settle();
        assertEquals(1, batchList(batches).getAdapter().getItemCount());
        saveScreen(batches, "create_listed");
    }
}
