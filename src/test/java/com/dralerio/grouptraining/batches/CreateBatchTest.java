/*
 * Drives the batch wizard under Robolectric through the helpers of BatchesTestBase, reading
 * results from the Room DAOs on BatchesActivity and from the test server's batch list. One test
 * creates a dated batch across steps 0 to 3 and follows it into Room, onto the server and into the
 * list. The other trips each check of steps 0 to 2 in turn, then stores a weekly batch and an
 * all-day batch. The private helpers find views by position or id: tapDay pages KalendarView to a
 * month and clicks a day cell, and save clicks step 1's save and returns the snackbar text that
 * snack digs out of the view tree.
 */
package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;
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

/** The create batch wizard, and the rules of its steps. */
public class CreateBatchTest extends BatchesTestBase {

    /** Taps a day on the calendar, moving to its month first. */
    private static void tapDay(KalendarView calendar, Calendar day) {
        // The header is the calendar's first child. Its child 1 holds the month label, and its
        // child 2 is clicked until that label reads the wanted month. The loop only ends if that
        // control steps toward the target; the one day tapped here lies six days ahead of today.
        LinearLayout header = (LinearLayout) calendar.getChildAt(0);
        // The label must use this same pattern and default locale for the texts to match: a full
        // month name followed by the four-digit year.
        String month = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(day.getTime());
        while (!((TextView) header.getChildAt(1)).getText().toString().equals(month)) {
            header.getChildAt(2).performClick();
        }
        // Rows from index 2 on are taken as weeks. The first cell, scanning row by row, whose text
        // equals the day number (for example "7" for the 7th) is clicked.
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
        // Reaching here means the month shown had no cell with that number, so the test fails.
        throw new AssertionError("no cell for " + day.getTime());
    }

    @Test
    public void datedBatchIsCreatedAndSentToTheServer() throws Exception {
        // addTrainerFirst runs before the wizard opens, and batch.getBatchTrainer later comes back
        // as this trainer.
        BatchesActivity batches = openBatches(signInToHome("create@example.com"));
        addTrainerFirst(batches, "coach@example.com");
        CreateBatchActivity create = openWizard(batches);

        // Step 0: paid needs an account id, so the class stays free.
        create.findViewById(R.id.paidClass_RB).performClick();
        // With no account id stored, tapping paid raises an androidx dialog. Its positive button
        // closes it and leaves the free option checked.
        androidx.appcompat.app.AlertDialog missing = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Account Missing", ((TextView) missing.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        missing.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(((android.widget.RadioButton) create.findViewById(R.id.freeClass_RB)).isChecked());
        saveScreen(create, "create_step0");
        create.findViewById(R.id.save_Button).performClick();
        settle();

        // Step 1: a group class with its form, then step 2's monthly dates, then step 3's calendar.
        saveScreen(create, "create_step1");
        // Name "Spin Club", limit "12", hours 6 to 7; the asserts further down read these back as
        // a limit of 12 and timing "06:00_07:00".
        step1(create, "Spin Club", "12", 6, 7);
        saveScreen(create, "create_step2");
        create.findViewById(R.id.monthly_RButton).performClick();
        // first is tomorrow and last is two days after it, so the monthly range spans three days.
        // The day tapped on the calendar, five days after first, makes the four date rows counted
        // in Room and on the server.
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
        // Step 3's done ends the wizard.
        assertTrue(create.isFinishing());

        // Room holds the batch, its dates and its days; the server's id comes back into the row.
        BatchEntity batch = batches.batchesDAO.getBatchByName("Spin Club");
        // A dated batch is stored with life 1, while the weekly batch in stepChecks gets 0.
        assertEquals(1, batch.getBatchLife());
        assertEquals("coach@example.com", batch.getBatchTrainer());
        assertEquals(12, batch.getBatchLimit());
        assertEquals("06:00_07:00", batch.getBatchTiming());
        assertEquals(4, batches.batchDatesDao.getAllDates(batch.getBatchID()).size());
        assertTrue(batch.getBatchDays().contains("="));
        // The row is read again after work() because the instance above was loaded before the
        // upload could write the server id back.
        work();
        batch = batches.batchesDAO.getBatchByName("Spin Club");
        // The server's data array holds only this batch, so entry 0 is it; its batch_date count
        // matches the four local date rows.
        JsonObject server = serverBatches().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(batch.getBatchMongoID(), server.get("batch_id").getAsString());
        assertEquals("Spin Club", server.get("batch_name").getAsString());
        assertEquals(4, server.getAsJsonArray("batch_date").size());
        settle();
        // settle() lets the list pick up the new row before its adapter is counted.
        assertEquals(1, batchList(batches).getAdapter().getItemCount());
        saveScreen(batches, "create_listed");
    }

    /** The text of the snackbar shown last. */
    private static String snack(android.view.View view) {
        // Walks the tree depth first, and each later match overwrites found. When several snackbar
        // texts exist, the last one met in child order wins; null comes back when there is none.
        String found = null;
        if (view.getId() == com.google.android.material.R.id.snackbar_text) found = ((TextView) view).getText().toString();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String inner = snack(((android.view.ViewGroup) view).getChildAt(i));
                if (inner != null) found = inner;
            }
        }
        return found;
    }

    /**
     * Clicks step 1's save control rather than step 0's save_Button, settles, and returns the
     * snackbar text. It returns null when a check shows its message elsewhere.
     */
    private static String save(CreateBatchActivity create) throws Exception {
        create.findViewById(R.id.save_TextView).performClick();
        settle();
        return snack(create.getWindow().getDecorView());
    }

    @Test
    public void stepChecks() throws Exception {
        // The callback gives the club an account id on the server, which the paid option of step 0
        // needs.
        BatchesActivity batches = openBatches(signInReturning("rules@example.com", trainerId -> {
            // The club's account id on the server, which the sign-in stores.
            call("owner/add_update", json("fcm_id", trainerId, "club_name", "Gym", "payment_id", "acc_1"));
        }));
        // Polls for at most ten seconds of wall time until the sign-in has stored account_id. On
        // timeout the loop simply ends and the test goes on.
        for (long end = System.currentTimeMillis() + 10000; spf().getString("account_id", "").isEmpty() && System.currentTimeMillis() < end; ) {
            settle();
        }
        addTrainerFirst(batches, "coach@example.com");
        // A weekly batch: its days, life 0 and one date row keyed by its id.
        weeklyBatch(batches, "Yoga", 1);
        BatchEntity yoga = batches.batchesDAO.getBatchByName("Yoga");
        assertEquals("1", yoga.getBatchDays());
        assertEquals(0, yoga.getBatchLife());
        assertEquals(6, yoga.getBatchZone());
        assertEquals(yoga.getBatchID(), batches.batchDatesDao.getAllDates(yoga.getBatchID()).get(0).getTsId());

        // Step 0: a paid class with the account id; a price under 5 is refused.
        CreateBatchActivity create = openWizard(batches);
        create.findViewById(R.id.paidClass_RB).performClick();
        EditText price = create.findViewById(R.id.amountPerSession_EditText);
        // Both "." and "4.5" get the same error while "5" passes, so 5 itself is the lowest price
        // accepted.
        price.setText(".");
        create.findViewById(R.id.save_Button).performClick();
        settle();
        assertEquals("Price is empty or less then 5", price.getError().toString());
        price.setText("4.5");
        create.findViewById(R.id.save_Button).performClick();
        settle();
        assertEquals("Price is empty or less then 5", price.getError().toString());
        price.setText("5");
        create.findViewById(R.id.save_Button).performClick();
        settle();

        // Step 1's checks, each keeping the user on the form.
        assertEquals(null, save(create));
        assertEquals(create.getString(R.string.warning_empty_batch_name),
                ((TextView) create.findViewById(R.id.errorMessage_TextView)).getText().toString());
        EditText name = create.findViewById(R.id.batchName_EditText);
        name.setText("Yoga");
        // The checks run in order: name, then start time, then equal times, then end before start.
        // Each fix exposes the next message; 6:30 ends half an hour before the 7:00 start.
        assertEquals("Start Time Required", save(create));
        pickTime(create, R.id.startTime_textView, 7, 0);
        pickTime(create, R.id.endTime_textView, 7, 0);
        assertEquals("End Time cannot be equal to Start Time", save(create));
        pickTime(create, R.id.endTime_textView, 6, 30);
        assertEquals("End Time cannot be before Start Time", save(create));
        pickTime(create, R.id.endTime_textView, 8, 0);
        // A limit of 9 sets a field error. At 10 the form passes that check, and the name check
        // then finds the stored Yoga, so only one batch still exists.
        EditText limit = create.findViewById(R.id.batchLimit_EditText);
        limit.setText("9");
        save(create);
        assertEquals("Can not less than 10", limit.getError().toString());
        limit.setText("10");
        assertEquals("Yoga Exists", save(create));
        assertEquals(1, batches.batchesDAO.getAllBatchesList().size());

        // A program made for "All In Zone 3", and the zones 2 and 5.
        name.setText("Spin");
        android.widget.Spinner program = create.findViewById(R.id.programSpinner);
        program.setSelection(program.getCount() - 3);
        create.findViewById(R.id.switch_2).performClick();
        create.findViewById(R.id.switch_5).performClick();
        settle();
        // Saving with a fresh name moves on to step 2.
        save(create);

        // Step 2: weekly needs a day.
        create.findViewById(R.id.done_Button).performClick();
        // Weekly without a chosen day shows a toast and keeps the wizard open; idle() runs queued
        // work before the next taps.
        assertEquals("Select Batch Days", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        idle();
        create.findViewById(R.id.tue_TextView).performClick();
        create.findViewById(R.id.done_Button).performClick();
        settle();
        assertTrue(create.isFinishing());
        BatchEntity spin = batches.batchesDAO.getBatchByName("Spin");
        // Step 0's paid choice and price of 5 reach the stored row as classPayment 1 and amount 5.
        assertEquals(1, spin.getClassPayment());
        assertEquals(5f, spin.getAmountPerSession(), 0f);
        assertEquals(625, spin.getBatchZone());
        // The created program is the first in the program list and is linked to the batch by id.
        // Its duration of 3600 equals the seconds in the 7:00 to 8:00 span set above.
        com.dralerio.grouptraining.db.program.ProgramEntity made = batches.room.programDao().getProgramList().get(0);
        assertEquals(spin.getProgramID(), made.getProgramId());
        assertEquals(3600, made.getDuration());

        // An all-day session is stored only once a day is chosen.
        create = openWizard(batches);
        // Step 0 is saved as free, then the all-day option is chosen on step 1 before the form is
        // filled.
        create.findViewById(R.id.save_Button).performClick();
        settle();
        create.findViewById(R.id.allDaySession_RB).performClick();
        step1(create, "Open Gym", "", 6, 7);
        assertEquals("Select at least one day", snack(create.getWindow().getDecorView()));
        assertEquals(null, batches.batchesDAO.getBatchByName("Open Gym"));
        create.findViewById(R.id.mon_TextView).performClick();
        save(create);
        // Monday is stored as "1", the same value the weekly Yoga batch got from day 1.
        assertEquals("1", batches.batchesDAO.getBatchByName("Open Gym").getBatchDays());
    }
}
