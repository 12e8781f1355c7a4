/*
 * Edits and then deletes one weekly batch through the details pane's edit button, checking the
 * Room row by its id and the test server's batch list after each change. edit() turns the intent
 * that BatchesActivity starts into a running CreateBatchActivity, since Robolectric records
 * started activities rather than launching them. work() runs after each change, before the server
 * list is read.
 */
package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.EditText;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.create_batch.CreateBatchActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** A batch is edited in step 1, then deleted. */
public class EditBatchTest extends BatchesTestBase {

    /** The details pane's edit button opens step 1 for the batch shown. */
    private CreateBatchActivity edit(BatchesActivity batches) throws Exception {
        // started() picks the recorded intent, so the wizard is built with the extras the app
        // sent; settle() runs before its fields are read.
        batches.findViewById(R.id.editGroup_ImageView).performClick();
        CreateBatchActivity create = Robolectric.buildActivity(CreateBatchActivity.class, started(batches, CreateBatchActivity.class)).setup().get();
        settle();
        return create;
    }

    @Test
    public void editThenDelete() throws Exception {
        BatchesActivity batches = openBatches(signInToHome("edit@example.com"));
        addTrainerFirst(batches, "coach@example.com");
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so today falls in 0 to 6; Monday,
        // for example, gives 1. The batch is weekly on that day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        weeklyBatch(batches, "Yoga", today);
        work();
        // The id is kept because the name changes, so rows are fetched by id afterwards.
        long id = batches.batchesDAO.getBatchByName("Yoga").getBatchID();
        assertEquals(1, serverBatches().getAsJsonArray("data").size());

        // Edit: step 1 shows the stored batch; a new name and limit are saved and sent again.
        CreateBatchActivity create = edit(batches);
        EditText name = create.findViewById(R.id.batchName_EditText);
        assertEquals("Yoga", name.getText().toString());
        name.setText("Yoga Flow");
        ((EditText) create.findViewById(R.id.batchLimit_EditText)).setText("15");
        saveScreen(create, "edit_step1");
        create.findViewById(R.id.save_TextView).performClick();
        settle();
        assertTrue(create.isFinishing());
        BatchEntity batch = batches.batchesDAO.getBatchByID(id);
        assertEquals("Yoga Flow", batch.getBatchName());
        assertEquals(15, batch.getBatchLimit());
        // Editing the name and limit leaves the stored days as they were.
        assertEquals(String.valueOf(today), batch.getBatchDays());
        work();
        JsonObject server = serverBatches().getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Yoga Flow", server.get("batch_name").getAsString());
        assertEquals(15, server.get("batch_limit").getAsInt());

        // Delete: confirmed in a dialog; the row goes and the server is told.
        create = edit(batches);
        create.findViewById(R.id.deleteBatch_Button).performClick();
        // The latest platform AlertDialog is the delete confirmation, and its positive button
        // confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(create.isFinishing());
        assertNull(batches.batchesDAO.getBatchByID(id));
        work();
        // After work() the server list is empty again.
        assertEquals(0, serverBatches().getAsJsonArray("data").size());
    }
}
