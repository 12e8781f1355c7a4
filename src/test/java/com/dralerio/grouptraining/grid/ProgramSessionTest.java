/*
 * Drives one group session whose batch follows a two-step interval program, feeding Ann's strap
 * reading of 150 bpm tick by tick and checking the grid at each step boundary. The program and its
 * steps go straight into Room before the session starts. The zone label and countdown are read
 * from the grid's views, and time in target is read from Ann's session result row. When the
 * program's 27 seconds run out, the finish dialog's positive button must open the results screen
 * and close the grid.
 */
package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.le.ScanResult;
import android.view.View;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.sessions.SessionResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** A batch with a program runs its zones in turn, then the finish dialog ends the session. */
public class ProgramSessionTest extends HrTestBase {

    @Test
    public void programZonesCountDownThenFinishEndsTheSession() throws Exception {
        HomeActivity home = signInToHome("grid.program@x.com");
        member(ANN, "Ann Lee", "F", 60);
        // The program as the program screens store it: 15 s of work in zone 3, then 12 s of rest in zone 2.
        ProgramEntity program = new ProgramEntity();
        program.setProgramId(5);
        program.setName("Intervals");
        // The duration equals the two steps' lengths added up, 15 + 12 = 27.
        program.setDuration(27);
        db().programDao().insert(program);
        // Sequence 1 is zone 3 with workout type 1, which the grid labels Workout; sequence 2 is
        // zone 2 with type 0, labelled Rest.
        step(5, 1, 15, 3, 1);
        step(5, 2, 12, 2, 0);
        // The batch's last argument, 5, links it to the program inserted above.
        batch(23, "Interval Club", 3, 5);
        join(23, ANN, ANN_STRAP);
        HRGridActivity grid = startSession(home);
        View screen = grid.getWindow().getDecorView();
        ScanResult ann = strap(ANN_STRAP, "HRM Ann", (byte) 150);

        // After four ticks, 11 of zone 3's 15 seconds remain, more than ten, so the countdown
        // stays hidden.
        tick(4, ann);
        assertShows("Workout", screen, R.id.currentZone_TextView);
        assertEquals(View.GONE, grid.findViewById(R.id.layout_countdown_timer).getVisibility());
        // The fifth tick leaves 15 - 5 = 10 seconds in the zone.
        tick(1, ann);
        // Ten seconds before the zone ends the countdown shows.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.layout_countdown_timer).getVisibility());
        assertShows("10", screen, R.id.countdown_TextView);
        // Seven more ticks make 12 of 15, so 3 remain.
        tick(7, ann);
        assertShows("3", screen, R.id.countdown_TextView);
        saveScreen(grid, "program_countdown");
        // Three more reach 15, the end of sequence 1, so the grid moves on to sequence 2.
        tick(3, ann);
        // Zone 2 (rest): Ann's 83 % is above its 60-70 % band, so her time in target stops growing.
        assertShows("Rest", screen, R.id.currentZone_TextView);
        // Only a lower bound is checked for the seconds Ann spent in the zone 3 band.
        int inTarget = row(grid, ANN).getTimeInTarget();
        assertTrue(inTarget >= 10);
        // Eleven ticks bring the total to 26, one short of the 27-second program, so the session
        // still runs and the count must not change.
        tick(11, ann);
        assertEquals(inTarget, row(grid, ANN).getTimeInTarget());

        // The 27th tick ends the last step and raises the program-finished dialog.
        tick(1, ann);
        AlertDialog finished = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(grid.getString(R.string.title_program_finished), shadowOf(finished).getTitle().toString());
        finished.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One more tick, with no strap passed, runs the grid after the click; then the results
        // screen must have been started and the grid be finishing.
        tick(1);
        assertEquals(SessionResultActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertTrue(grid.isFinishing());
    }

    /**
     * Inserts one program detail row into Room: sequence orders the steps within a program,
     * seconds is the step's length, and workout is 1 for a Workout step or 0 for Rest here.
     */
    private static void step(long programId, int sequence, long seconds, int zone, int workout) throws Exception {
        ProgramDetailEntity step = new ProgramDetailEntity();
        step.setProgramID(programId);
        step.setSequenceNumber(sequence);
        step.setDuration(seconds);
        step.setZone(zone);
        step.setWorkoutType(workout);
        db().programdetailDao().insert(step);
    }

    /**
     * Reads a member's session result row, whose key joins the grid's session id and the member's
     * email with an underscore.
     */
    private static com.dralerio.grouptraining.db.session_result.SessionResultEntity row(HRGridActivity grid, String email) throws Exception {
        return db().sessionResultDAO().getSessionDetailsForUser(grid.sessionID + "_" + email);
    }
}
