package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.ScanResult;

import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.workers.WorkCreator;
import androidx.work.WorkManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the grid's numbers rest on: effort score with and without a target zone, calories, the 60 s silence, the HR score. */
public class GridRulesTest extends HrTestBase {

    @Test
    public void withoutTargetZoneEffortFollowsIntensityAndCaloriesAccrue() throws Exception {
        long session = run(6, 30);
        SessionResultEntity ann = row(session, ANN);
        int seconds = ann.getActiveTimeSeconds() - 1;
        assertEquals(0.83 * seconds, ann.getEffortScore(), 0.01);
        assertEquals(1.23 * seconds * CalcParams.getCalories(db().userDAO().getUser(ANN), 150, 1), ann.getCalories(), 0.01);
    }

    @Test
    public void targetZonesCountSecondsInThemAndASilentStrapDropsAfterAMinute() throws Exception {
        long session = run(34, 30);
        SessionResultEntity ann = row(session, ANN), bob = row(session, BOB);
        // Ann at 83 % is in zone 3, one of "34": a point a second. Bob at 66 % (zone 2) gets none.
        assertEquals(ann.getActiveTimeSeconds() - 1, ann.getEffortScore(), 0.001);
        assertEquals(0, bob.getEffortScore(), 0.001);
        ScanResult bobStrap = strap(BOB_STRAP, "HRM Bob", (byte) 0, (byte) 0, (byte) 0, (byte) 120);
        tick(50, bobStrap);
        assertTrue(row(session, ANN).isConnected());
        tick(12, bobStrap);
        assertFalse(row(session, ANN).isConnected());
        int active = row(session, ANN).getActiveTimeSeconds();
        tick(3, bobStrap);
        assertEquals(active, row(session, ANN).getActiveTimeSeconds());
    }

    @Test
    public void hrScoreOfAFinishedSession() throws Exception {
        launch();
        member(ANN, "Ann Lee", "F", 60);
        member(BOB, "Bob Ray", "M", 80);
        member("cat@x.com", "Cat Fox", "F", 55);
        long session = 900;
        for (int s = 0; s <= 80; s++) {
            // Ann peaks at 170 (over 70 % of 180) at 10 s; Bob never passes 126; Cat peaks in her last second.
            sample(session, ANN, s, s == 10 ? 170 : 130);
            sample(session, BOB, s, 120);
            sample(session, "cat@x.com", s, s == 80 ? 175 : 130);
        }
        new WorkCreator(RuntimeEnvironment.getApplication()).calculateHrScoreAndUpload(session, false);
        // Once the queue has taken the chain (queries run after the enqueue), its work is awaited.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(WorkCreator.TAG_CALCULATE_HR_SCORE + "_" + session).get();
        awaitWork();
        // Ruffier (first + peak + second - 200) / 10 and Dickson (peak - 70 + 2 (second - first)) / 10.
        assertEquals(23.0, row(session, ANN).getRuffierIndex(), 0.001);
        assertEquals(10.0, row(session, ANN).getDicksonIndex(), 0.001);
        assertEquals(0, row(session, BOB).getRuffierIndex(), 0.001);
        // No samples a minute apart after Cat's peak: the scores can't be computed.
        assertEquals(-999, row(session, "cat@x.com").getRuffierIndex(), 0.001);
    }

    /** Ann (150 bpm) and Bob (120 bpm) in a batch with the given target zone(s), for some seconds. */
    private long run(int zone, int seconds) throws Exception {
        com.dralerio.grouptraining.home.HomeActivity home = signInToHome("rules." + zone + "@x.com");
        member(ANN, "Ann Lee", "F", 60);
        member(BOB, "Bob Ray", "M", 80);
        batch(30, "Rules", zone, 0);
        join(30, ANN, ANN_STRAP);
        join(30, BOB, BOB_STRAP);
        HRGridActivity grid = startSession(home);
        tick(seconds, strap(ANN_STRAP, "HRM Ann", (byte) 150), strap(BOB_STRAP, "HRM Bob", (byte) 0, (byte) 0, (byte) 0, (byte) 120));
        return grid.sessionID;
    }

    private static void sample(long session, String email, int second, int hr) throws Exception {
        if (second == 0) {
            SessionResultEntity r = new SessionResultEntity();
            r.setId(session + "_" + email);
            r.setSessionID(session);
            r.setEmail(email);
            db().sessionResultDAO().insert(r);
        }
        SessionDetailsEntity d = new SessionDetailsEntity();
        d.setSessionID(session);
        d.setUserEmail(email);
        d.setTimeStamp(1_000_000L + second * 1000L);
        d.setHrValue(hr);
        db().sessionDetailsDAO().insert(d);
    }

    private static SessionResultEntity row(long session, String email) throws Exception {
        return db().sessionResultDAO().getSessionDetailsForUser(session + "_" + email);
    }
}
