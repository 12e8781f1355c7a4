/*
 * Tests a device linked to a member within a batch. The server is seeded with one device and a
 * dated batch, then the member form is opened from the batches screen, and a device is picked,
 * saved, shown again and released. pickDevice finds the picker among the activity's fragments and
 * confirms a choice. serverDevices counts the devices the server lists for the signed-in trainer.
 */
package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.NumberPicker;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.batches.BatchesTestBase;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.views.dialogs.DeviceSelectorDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A device assigned in the member form opened from a batch's members pane, then released. */
public class MemberDeviceTest extends BatchesTestBase {

    /** The device picker the form shows: picks its first device (personal or not) and confirms it. */
    private static void pickDevice(AddUserActivity a, boolean personal) throws Exception {
        settle();
        DeviceSelectorDialog selector = null;
        // The last DeviceSelectorDialog found wins; if none is showing, selector stays null and
        // the next line throws.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DeviceSelectorDialog) selector = (DeviceSelectorDialog) f;
        }
        // The personal radio button is clicked before the picker value is set, so the positive
        // button confirms both choices together.
        if (personal) selector.getDialog().findViewById(R.id.typePerm_RadioButton).performClick();
        ((NumberPicker) selector.getDialog().findViewById(R.id.deviceList_NumberPicker)).setValue(1);
        ((AlertDialog) selector.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    private int serverDevices() throws Exception {
        // Counts the entries in data.mac_address returned by owner/master_list for the trainer id
        // held in preferences.
        return call("owner/master_list?fcm_id=" + spf().getString("trainer_id", ""), null)
                .getAsJsonObject("data").getAsJsonArray("mac_address").size();
    }

    @Test
    public void assignAndReleaseDevice() throws Exception {
        // The device BB22 is seeded on the server during sign-in, so it is in the trainer's device
        // list when the batches screen opens.
        BatchesActivity batches = openBatches(signInReturning("j11dev@club.test",
                trainerId -> serverDevice(trainerId, "BB22", "HRM Two")));
        long first = tomorrowAtSeven();
        // The batch runs from tomorrow at seven for one day; the refresh pulls it and work runs
        // the queued fetch.
        serverDatedBatch("Spin", 3100L, first, first + 86400000L);
        batches.findViewById(R.id.refresh_button).performClick();
        work();

        // The members pane's add button opens the member form for this batch.
        batches.findViewById(R.id.addMember_ImageView).performClick();
        AddUserActivity a = Robolectric.buildActivity(AddUserActivity.class, started(batches, AddUserActivity.class)).setup().get();
        settle();
        AddUserFragment form = (AddUserFragment) a.fragmentDetail;
        // The batch the form was opened for; together with the member's email it keys the
        // user-batch join.
        long batchId = a.currentBatchID;
        MemberFormTest.fillMember(a, "Finn Hale", "finn@j11.test", 2025, 1, 10, 1);
        a.findViewById(R.id.assignedDevice_TextView).performClick();
        pickDevice(a, false);
        saveScreen(a, "member_device");
        a.findViewById(R.id.save_Button).performClick();
        settle();
        // Saving writes a user-batch join that carries the chosen device's MAC.
        UBJoinEntity join = form.ubJoinDao.getUBJoinEntity(batchId, "finn@j11.test");
        assertEquals("BB22", join.getDeviceMac());

        // Opened again, the member shows the device; the remove button releases it.
        RecyclerView list = ((UserListFragment) a.fragmentList).groupMembers_RecyclerView;
        row(list, 0).itemView.performClick();
        settle();
        assertEquals("HRM Two", ((android.widget.TextView) a.findViewById(R.id.assignedDevice_TextView)).getText().toString());
        a.findViewById(R.id.removeDevice_ImageView).performClick();
        settle();
        // Removing the device deletes the whole join row and leaves the device marked as not
        // personal.
        assertNull(form.ubJoinDao.getUBJoinEntity(batchId, "finn@j11.test"));
        assertFalse(form.deviceDao.getDeviceByMac("BB22").isDevicePersonal());

        // A device picked as personal and then released (the picker opened again) is taken off the server.
        assertEquals(1, serverDevices());
        // The server still lists its one device at this point; it is picked as personal, and
        // clicking the device field again releases it.
        a.findViewById(R.id.assignedDevice_TextView).performClick();
        pickDevice(a, true);
        a.findViewById(R.id.assignedDevice_TextView).performClick();
        settle();
        assertFalse(form.deviceDao.getDeviceByMac("BB22").isDevicePersonal());
        // The server call is queued work, so the server count reaches zero only after work() has
        // run it.
        work();
        assertEquals(0, serverDevices());
    }
}
