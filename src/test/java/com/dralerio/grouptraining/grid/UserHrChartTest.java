/*
 * Runs a session for one member on a batch with no program, then opens her heart-rate chart from
 * her grid cell. The chart's texts are checked against the strap's steady 150 bpm, and its line
 * against the samples stored in Room. The chart screen is built by hand from the intent the grid
 * started. Its snapshot button must offer a file through a content URI, and a long press on the
 * end button must stop only Ann's recording: her result row turns off, her batch join goes, and
 * later readings add no samples.
 */
package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** A member's cell opens their chart and stats; the snapshot is shared; end for this user stops their recording. */
public class UserHrChartTest extends HrTestBase {

    @Test
    public void memberChartSnapshotAndEndForThisUser() throws Exception {
        HomeActivity home = signInToHome("grid.chart@x.com");
        member(ANN, "Ann Lee", "F", 60);
        // The club's strap Ann borrows for the batch.
        db().deviceDao().insert(new DeviceEntity("AABBCCDDEE01", "HRM Ann", false, 0));
        // The last argument is 0, so no program is linked to this batch.
        batch(25, "Core", 3, 0);
        join(25, ANN, ANN_STRAP);
        HRGridActivity grid = startSession(home);
        ScanResult ann = strap(ANN_STRAP, "HRM Ann", (byte) 150);
        // Twenty ticks at 150 bpm give the chart samples to draw and set both live and peak rate.
        tick(20, ann);

        // The cell is labelled with her first name and last initial; the click goes to the cell's
        // root layout.
        cell(grid, "Ann L.").findViewById(R.id.parentCL).performClick();
        idle();
        Intent open = awaitStartedActivity(grid);
        // Robolectric only records the started intent, so the chart activity is built and set up
        // from it.
        UserHrChartActivity chart = Robolectric.buildActivity(UserHrChartActivity.class, open).setup().get();
        settle();
        View screen = chart.getWindow().getDecorView();
        assertShows("Ann L.", screen, R.id.userName_TextView);
        // Live and peak both read 150 because every reading fed was 150 bpm.
        assertShows("150 bpm", screen, R.id.liveHR_TextView);
        assertShows("150 bpm", screen, R.id.peakHR_TextView);
        assertShows("180 bpm", screen, R.id.zone5Value_TextView);
        int samples = db().sessionDetailsDAO().getHRListForUser(grid.sessionID, ANN).size();
        // The first data set holds one entry per sample stored for Ann in this session.
        assertEquals(samples, ((LineChart) chart.findViewById(R.id.lineChart)).getData().getDataSetByIndex(0).getEntryCount());
        saveScreen(chart, "user_hr_chart");

        // Snapshot: a JPEG of the screen, offered to share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The snapshot writes to external storage, so the permission is granted first; the click
        // then starts a chooser.
        chart.findViewById(R.id.snapShot_ImageView).performClick();
        Intent chooser = shadowOf(chart).getNextStartedActivity();
        // The chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Shared through the app's FileProvider (a file URI throws on Android 7 and later).
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The shared file is looked up in external storage by the URI's last segment and must not
        // be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), shared.getLastPathSegment()).length() > 0);

        // End for this user (long press): recording stops and the borrowed strap is released.
        chart.findViewById(R.id.endSessionForUser_Button).performLongClick();
        settle();
        assertTrue(chart.isFinishing());
        assertFalse(db().sessionResultDAO().getSessionDetailsForUser(grid.sessionID + "_" + ANN).isSessionOn());
        // Ann's join row for batch 25 is gone, which is how the borrowed strap is released.
        assertNull(db().ubJoinDoa().getUBJoinEntity(25, ANN));
        tick(5, ann);
        // Five more ticks with Ann's strap still reading add no rows, so recording has stopped.
        assertEquals(samples, db().sessionDetailsDAO().getHRListForUser(grid.sessionID, ANN).size());
    }
}
