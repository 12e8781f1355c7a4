/*
 * Drives the program screens against the backend: a program posted to the server is downloaded
 * into the empty list, a new one is built step by step, edited, trimmed and deleted, and after
 * each change the server's copy is read back with program/get. A second test checks the editor's
 * 5-second duration buttons and its refusal of a zero-length step. step() sets zones and duration,
 * then waits until Room holds the expected number of steps, so each step is stored before the next
 * is set up. click() turns the main looper after every tap.
 */
package com.dralerio.grouptraining.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.sessions.ResultsTestBase;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Programs downloaded into an empty list, created step by step, edited and deleted, each change sent to the server. */
public class ProgramTest extends ResultsTestBase {

    @Test
    public void programsDownloadCreateEditDelete() throws Exception {
        HomeActivity home = signInToHome("program.trainer@example.com");
        RoomDBHelper db = home.room;
        // The trainer id that sign-in stored in shared preferences is the fcm_id that every server
        // call in this test is keyed by.
        String fcmId = spf().getString("trainer_id", "");
        // a program this trainer saved from another device
        JsonObject saved = new JsonObject();
        saved.addProperty("fcm_id", fcmId);
        saved.addProperty("hrm_program_name", "Tabata");
        // The local id 777 is the id the downloaded detail rows are filed under, as the Room check
        // below expects.
        saved.addProperty("hrm_local_program_id", "777");
        saved.addProperty("total_duration", 60);
        // Two steps of 40 s and 20 s, which is why total_duration is 60 and the list shows 1m0s.
        saved.addProperty("hrm_program_data", "[{\"duration\":40,\"zone\":5,\"zone_type\":1},{\"duration\":20,\"zone\":6,\"zone_type\":0}]");
        // Posted before the program screen opens, so the download at start-up finds it.
        post("program/add_update", saved);

        home.findViewById(R.id.cardFive).performClick();
        // The intent HomeActivity tried to start is caught and used to build ProgramActivity by
        // hand; the looper and background work then run so the download can finish.
        ProgramActivity programs = Robolectric.buildActivity(ProgramActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        awaitWork();
        RecyclerView list = inFragment(programs, FragTag.TAG_PROGRAM_LIST, R.id.recyclerView);
        waitUntil("downloaded program", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Tabata", text(row(list, 0).itemView, R.id.programName_TextView));
        assertEquals("1m0s", text(row(list, 0).itemView, R.id.programDuration_TextView));
        // Each element of hrm_program_data becomes one detail row.
        assertEquals(2, db.programdetailDao().getProgramDetailListByID(777).size());
        // the empty list's "create new program" dialog went once the programs came
        assertEquals(programs.getString(R.string.create_new_program), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        saveScreen(programs, "program_list");

        // create: name, then steps of zone 3 for 25 s, rest for 30 s, zones 4-5 for 30 s
        inFragment(programs, FragTag.TAG_PROGRAM_LIST, R.id.createNewProgram_Button).performClick();
        idle();
        // The same editor view serves the name, the steps and the Done button below.
        View editor = programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_CREATE_NEW_PROGRAM).requireView();
        ((EditText) editor.findViewById(R.id.programName_EditText)).setText("Pyramid");
        editor.findViewById(R.id.next_Button).performClick();
        waitUntil("details pane", () -> programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_PROGRAM_DETAILS) != null);
        // The new program's id is assigned by the app, so the program is found by name in Room.
        ProgramEntity pyramid = db.programDao().getProgramList().stream()
                .filter(p -> p.getName().equals("Pyramid")).findFirst().get();
        // step() does not reset the duration, so the clicks are relative: 6 up and 1 down from 0
        // gives 25 s, one more up gives 30 s, and no clicks keep 30 s; 25 + 30 + 30 = 85 s, shown
        // as 01:25.
        step(editor, db, pyramid.getProgramId(), 1, 6, 1, R.id.zone3_RB);
        step(editor, db, pyramid.getProgramId(), 2, 1, 0, R.id.restZone_RB, R.id.rest_time);
        step(editor, db, pyramid.getProgramId(), 3, 0, 0, R.id.zone4_RB, R.id.zone5_RB);
        TextView total = inFragment(programs, FragTag.TAG_PROGRAM_DETAILS, R.id.totalDuration_TextView);
        // Both the label, leading space included, and the duration saved in Room must match.
        waitUntil("total of 3 steps", () -> total.getText().toString().equals(" Total Duration: 01:25")
                && db.programDao().getProgramByID(pyramid.getProgramId()).getDuration() == 85);
        RecyclerView steps = inFragment(programs, FragTag.TAG_PROGRAM_DETAILS, R.id.recyclerView);
        assertEquals("Rest", text(row(steps, 1).itemView, R.id.rest_active));
        saveScreen(programs, "program_steps");
        // awaitWork lets the upload run before the server's id is read back from Room.
        editor.findViewById(R.id.done_Button).performClick();
        awaitWork();
        String mongoId = db.programDao().getProgramByID(pyramid.getProgramId()).getProgramMongoID();
        JsonObject onServer = server(fcmId, mongoId);
        assertEquals("Pyramid", onServer.get("hrm_program_name").getAsString());
        assertEquals(85, onServer.get("total_duration").getAsInt());
        assertEquals(3, onServer.getAsJsonArray("hrm_program_data").size());

        // edit: the rest step goes, the total follows and back sends the change
        open(programs, "Pyramid");
        RecyclerView editSteps = inFragment(programs, FragTag.TAG_PROGRAM_DETAILS, R.id.recyclerView);
        waitUntil("steps", () -> editSteps.getAdapter().getItemCount() == 3);
        // Row 1 is the 30 s rest step, so 85 - 30 = 55 s, shown as 00:55.
        row(editSteps, 1).itemView.findViewById(R.id.deleteRow_ImageView).performClick();
        TextView editTotal = inFragment(programs, FragTag.TAG_PROGRAM_DETAILS, R.id.totalDuration_TextView);
        waitUntil("total of 2 steps", () -> editTotal.getText().toString().equals(" Total Duration: 00:55")
                && db.programDao().getProgramByID(pyramid.getProgramId()).getDuration() == 55);
        // Leaving the details with back is what sends the edited program, checked after awaitWork.
        programs.onBackPressed();
        awaitWork();
        JsonArray sent = server(fcmId, mongoId).getAsJsonArray("hrm_program_data");
        assertEquals(2, sent.size());
        // With the rest step gone, index 1 is now the zones 4-5 step.
        assertEquals(45, sent.get(1).getAsJsonObject().get("zone").getAsInt());

        // delete a step, then the whole program: it goes here and on the server
        open(programs, "Pyramid");
        RecyclerView lastSteps = inFragment(programs, FragTag.TAG_PROGRAM_DETAILS, R.id.recyclerView);
        waitUntil("steps", () -> lastSteps.getAdapter().getItemCount() == 2);
        // a step added to the reopened program (steps 1 and 3 are left) goes after its last one
        View reopened = programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_CREATE_NEW_PROGRAM).requireView();
        // stored is a count, not an index: two rows remain, so the wait is for three, and the new
        // step gets sequence 4, after the last remaining one (3) rather than 2.
        step(reopened, db, pyramid.getProgramId(), 3, 6, 0, R.id.zone2_RB);
        assertEquals(4, db.programdetailDao().getProgramDetailListByID(pyramid.getProgramId()).get(2).getSequenceNumber());
        // Deleting row 0 leaves the program itself; the delete icon then asks for confirmation,
        // and the positive button removes the program.
        row(lastSteps, 0).itemView.findViewById(R.id.deleteRow_ImageView).performClick();
        idle();
        programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_CREATE_NEW_PROGRAM).requireView()
                .findViewById(R.id.deleteProgram_ImageView).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        saveScreen(programs, "program_delete");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        awaitWork();
        assertNull(db.programDao().getProgramByID(pyramid.getProgramId()));
        // post() would fail the test on a non-2xx answer, so status() reads the 404 the deleted
        // program now gets.
        assertEquals(404, status("program/get", body(fcmId, mongoId)));
    }

    /** +/- move the duration 5 s at a time, never below 0, and a step of 0 s is refused. */
    @Test
    public void durationStepsByFiveSecondsAndZeroIsRefused() throws Exception {
        HomeActivity home = signInToHome("program.rules@example.com");
        home.findViewById(R.id.cardFive).performClick();
        ProgramActivity programs = Robolectric.buildActivity(ProgramActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        // The create form is opened directly rather than through the list's button.
        programs.showCreateProgram(0);
        idle();
        View editor = programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_CREATE_NEW_PROGRAM).requireView();
        ((EditText) editor.findViewById(R.id.programName_EditText)).setText("Rules");
        editor.findViewById(R.id.next_Button).performClick();
        waitUntil("details pane", () -> programs.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_PROGRAM_DETAILS) != null);
        TextView duration = editor.findViewById(R.id.duration_EditText);
        // Each case is {start, button, expected}, read as minutes.seconds: 1.02 is 62 s, minus 5
        // gives 0.57; 0.58 plus 5 is 63 s, 1.03; 2.5 is 2 min 5 s, plus 5 gives 2.10; 0.04 minus 5
        // stops at 0.00.
        String[][] cases = {{"1.02", "subtract", "0.57"}, {"0.58", "add", "1.03"}, {"2.5", "add", "2.10"}, {"0.04", "subtract", "0.00"}};
        for (String[] c : cases) {
            duration.setText(c[0]);
            click(editor, c[1].equals("add") ? R.id.add_ImageView : R.id.subtract_ImageView);
            assertEquals(c[0] + " " + c[1], c[2], duration.getText().toString());
        }
        ((CheckBox) editor.findViewById(R.id.zone2_RB)).setChecked(true);
        editor.findViewById(R.id.add_Button).performClick();
        idle();
        assertEquals("Duration Cannot Be Zero", ShadowToast.getTextOfLatestToast());
    }

    /** Sets the zones, moves the duration by n times +5 s and m times -5 s, and adds the step. */
    /** One step added; the next is set up only once this one is stored (the form is read on the io thread). */
    private static void step(View editor, RoomDBHelper db, long programId, int stored, int plus, int minus, int... boxes) throws Exception {
        // All seven boxes are cleared first so the previous step's zones do not carry over; the
        // duration field is left as it was.
        for (int id : new int[]{R.id.zone1_RB, R.id.zone2_RB, R.id.zone3_RB, R.id.zone4_RB, R.id.zone5_RB, R.id.restZone_RB, R.id.rest_time}) {
            ((CheckBox) editor.findViewById(id)).setChecked(false);
        }
        for (int id : boxes) ((CheckBox) editor.findViewById(id)).setChecked(true);
        for (int i = 0; i < plus; i++) click(editor, R.id.add_ImageView);
        for (int i = 0; i < minus; i++) click(editor, R.id.subtract_ImageView);
        editor.findViewById(R.id.add_Button).performClick();
        idle();
        // Until this count is reached, changing the boxes for the next step could alter the step
        // still being saved.
        waitUntil("step " + stored + " stored", () -> db.programdetailDao().getProgramDetailListByID(programId).size() == stored);
    }

    /** A tap, after which the main looper turns (ButterKnife takes the next tap only then). */
    private static void click(View parent, int id) {
        parent.findViewById(id).performClick();
        idle();
    }

    private static void open(ProgramActivity programs, String name) throws Exception {
        // Rows are laid out one by one through row(); a missing name fails the test instead of
        // silently clicking nothing.
        RecyclerView list = inFragment(programs, FragTag.TAG_PROGRAM_LIST, R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = row(list, i).itemView;
            if (text(item, R.id.programName_TextView).equals(name)) {
                item.findViewById(R.id.programItem_CL).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no program " + name);
    }

    private static JsonObject body(String fcmId, String mongoId) {
        JsonObject body = new JsonObject();
        body.addProperty("fcm_id", fcmId);
        body.addProperty("hrm_program_id", mongoId);
        return body;
    }

    private static JsonObject server(String fcmId, String mongoId) throws Exception {
        // Only the data object of the program/get answer is returned; post() has already failed
        // the test on a non-2xx status.
        return JsonParser.parseString(post("program/get", body(fcmId, mongoId))).getAsJsonObject().getAsJsonObject("data");
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
