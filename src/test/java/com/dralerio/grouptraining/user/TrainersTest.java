/*
 * Drives the trainer screens end to end under Robolectric against the in-memory backend.
 * openTrainers goes from the home screen through the club tile to Settings and its add-new-trainer
 * row. The single test then fills the trainer form, saves it, and checks the local DAOs, the
 * on-screen list and the server's profile and master list. It then removes the trainer and fills
 * the form again from the server by email. The steps must run in this order: removal needs the
 * saved row in the list, and the lookup needs the server profile, which removal leaves in place
 * because only the trainer link is dropped.
 */
package com.dralerio.grouptraining.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

/** Trainers, reached from Settings; added with their activity types, removed, and looked up by email. */
public class TrainersTest extends MembersTestBase {

    /** Signs a trainer in, opens Settings from the club tile and its "add new trainer" row. */
    AddUserActivity openTrainers(String trainer) throws Exception {
        HomeActivity home = signInToHome(trainer);
        home.findViewById(R.id.cardOne).performClick();
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        RecyclerView settings = batches.findViewById(R.id.container1_Fragment).findViewById(R.id.recyclerView);
        // Called only to measure and lay out the settings list; without a layout,
        // findViewHolderForAdapterPosition gives null, and the loop below would fail on the first
        // row.
        rows(settings, R.id.settingsItem_TextView);
        for (int i = 0; i < settings.getAdapter().getItemCount(); i++) {
            View row = settings.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their localized label, not by position, so a reordered settings
            // list still reaches the right row.
            if (((TextView) row.findViewById(R.id.settingsItem_TextView)).getText().toString().equals(batches.getString(R.string.add_new_trainer))) {
                row.performClick();
            }
        }
        // The trainers screen is built from the activity the row click started.
        return Robolectric.buildActivity(AddUserActivity.class, awaitStartedActivity(batches)).setup().get();
    }

    JsonObject serverTrainer(String email) throws Exception {
        // A trainer the stub doesn't know comes back as a 404 body with only code and message, so
        // the caller's getAsJsonObject("data") would give null.
        return call("GET", "trainer/get?trainer_email=" + email, null).getAsJsonObject();
    }

    @Test
    public void addRemoveAndLookUpTrainer() throws Exception {
        AddUserActivity a = openTrainers("j13@club.test");
        // The form fragment holds the DAOs checked below, and the list fragment holds the
        // RecyclerView the rows are read from.
        AddTrainerFragment form = (AddTrainerFragment) a.fragmentDetail;
        TrainerListFragment list = (TrainerListFragment) a.fragmentList;
        type(a, R.id.memberName_EditText, "Tara Fit");
        type(a, R.id.email_EditText, "tara@j13.test");
        a.findViewById(R.id.male_RadioButton).performClick();

        // No activity type: refused with a message, the form stays filled.
        a.findViewById(R.id.save_Button).performClick();
        // snack polls up to ten times, 100 ms apart, before giving up.
        assertTrue(snack(a, "At least one batch type must be selected"));
        assertEquals("Tara Fit", ((TextView) a.findViewById(R.id.memberName_EditText)).getText().toString());

        a.findViewById(R.id.typeHiit_CheckBox).performClick();
        a.findViewById(R.id.typeYoga_CheckBox).performClick();
        idle();
        a.findViewById(R.id.save_Button).performClick();
        // An emptied name field is the sign that the save went through.
        assertEquals("", ((TextView) a.findViewById(R.id.memberName_EditText)).getText().toString());
        // The two ticked boxes are stored as the types 0 and 6, in that order.
        assertEquals(Arrays.asList(0, 6), form.tbJoinDao.getBatchListForTrainer("tara@j13.test"));
        // Rows arrive through Room and Rx on the main looper, so they are polled rather than read
        // once.
        until(() -> rows(list.trainerList_RecyclerView, R.id.userName_TextView).equals(Collections.singletonList("Tara Fit")));
        saveScreen(a, "trainers");
        awaitWork();
        JsonObject onServer = serverTrainer("tara@j13.test").getAsJsonObject("data");
        assertEquals("Tara Fit", onServer.get("trainer_name").getAsString());
        // "[0,6]" holds numbers, not strings, because the stub parses each repeated trainer_type
        // query value with Integer.parseInt.
        assertEquals("[0,6]", onServer.get("trainer_type").toString());
        // The master list's trainer_email is the column of trainer links stored for this trainer's
        // fcm_id.
        assertEquals("[\"tara@j13.test\"]", masterList().get("trainer_email").toString());

        // Remove: the row opens the trainer; confirmed, it leaves the list and the server drops the link.
        list.trainerList_RecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        // An opened row switches the save button to "Update", which shows the form is editing the
        // existing trainer.
        assertEquals("Update", ((Button) a.findViewById(R.id.save_Button)).getText().toString());
        a.findViewById(R.id.removeUser_Button).performClick();
        // The removal only takes effect once the confirmation dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(form.trainerDao.getTrainer("tara@j13.test"));
        until(() -> rows(list.trainerList_RecyclerView, R.id.userName_TextView).isEmpty());
        awaitWork();
        // Only the link is dropped on the server; the trainers profile stays, and the lookup below
        // depends on that.
        assertEquals("[]", masterList().get("trainer_email").toString());

        // Leaving the email field of a trainer the server knows fills the form from the server.
        View email = a.findViewById(R.id.email_EditText);
        // The email field must hold focus first, so that moving focus to the name field counts as
        // leaving it and starts the server lookup.
        email.requestFocus();
        type(a, R.id.email_EditText, "tara@j13.test");
        a.findViewById(R.id.memberName_EditText).requestFocus();
        until(() -> "Tara Fit".equals(((TextView) a.findViewById(R.id.memberName_EditText)).getText().toString()));
        // The server's types are written back into the local join table, giving the same 0 and 6
        // as before the removal.
        assertEquals(Arrays.asList(0, 6), form.tbJoinDao.getBatchListForTrainer("tara@j13.test"));
        saveScreen(a, "trainer_from_server");
    }

    JsonObject masterList() throws Exception {
        // The signed-in trainer's id is read from shared preferences and sent as fcm_id, the key
        // the stub files links under.
        return call("GET", "owner/master_list?fcm_id=" + spf().getString("trainer_id", ""), null).getAsJsonObject().getAsJsonObject("data");
    }
}
