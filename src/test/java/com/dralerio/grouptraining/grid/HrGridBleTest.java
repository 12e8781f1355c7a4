/*
 * Runs a full session with two members whose straps advertise over Bluetooth LE, and checks the
 * grid they fill. Ann's strap reports 150 and Bob's 120, and each second tick delivers both
 * advertisements to the app's active scans and moves the clocks. The test checks the cell values
 * against the stored result row. It then exercises the grid-size, value and beep controls and
 * their stored preferences, and waits for the top-three panel. Finally it checks the boost and
 * lets Ann's strap fall silent until her cell turns to the absent color.
 */
package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.le.ScanResult;
import android.content.res.ColorStateList;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.home.HomeActivity;

import org.junit.Test;

/** The HR grid fed by heart-rate straps over Bluetooth LE. */
public class HrGridBleTest extends HrTestBase {

    @Test
    public void strapsFillTheGridAndASilentStrapShowsDisconnected() throws Exception {
        HomeActivity home = signInToHome("grid.ble@x.com");
        member(ANN, "Ann Lee", "F", 60);
        member(BOB, "Bob Ray", "M", 80);
        batch(21, "Morning HIIT", 3, 0);
        join(21, ANN, ANN_STRAP);
        join(21, BOB, BOB_STRAP);
        HRGridActivity grid = startSession(home);

        // Ann's strap sends its HR as a 1-byte payload, Bob's as byte 3 of 4.
        ScanResult ann = strap(ANN_STRAP, "HRM Ann", (byte) 150);
        ScanResult bob = strap(BOB_STRAP, "HRM Bob", (byte) 0, (byte) 0, (byte) 0, (byte) 120);
        // Forty seconds pass with both straps advertising each second.
        tick(40, ann, bob);

        long session = grid.sessionID;
        SessionResultEntity annRow = row(session, ANN);
        View annCell = cell(grid, "Ann L."), bobCell = cell(grid, "Bob R.");
        // 150 is 83.3 % of the 180 maximum and shows as 83; Bob's 120 is 66.7 % and shows as 66.
        assertEquals("83", text(annCell, R.id.hrZone_TextView));
        assertEquals("150", text(annCell, R.id.val2_TextView));
        assertEquals(String.valueOf(Math.round(annRow.getCalories())), text(annCell, R.id.val1_TextView));
        assertEquals(String.valueOf(Math.round(annRow.getEffortScore())), text(annCell, R.id.val3_TextView));
        assertEquals("66", text(bobCell, R.id.hrZone_TextView));
        assertEquals("120", text(bobCell, R.id.val2_TextView));
        // The member's result row counts one more than the number of HR samples stored for that
        // member.
        assertEquals(annRow.getCount() - 1, db().sessionDetailsDAO().getHRListForUser(session, ANN).size());
        saveScreen(grid, "hr_grid_ble");

        // Grid size menu: 3 rows.
        grid.findViewById(R.id.grid_ImageView).performClick();
        // Picking "3x4" stores 3 as the row count.
        chooseFromPopup("3x4");
        assertEquals(3, spf().getInt("grid_options_row", 0));
        // Value menu: heart rate chosen, and checked when the menu opens again.
        grid.findViewById(R.id.valueToggle_ImageView).performClick();
        chooseFromPopup(grid.getString(R.string.heart_rate));
        grid.findViewById(R.id.valueToggle_ImageView).performClick();
        assertTrue(popupItem(grid.getString(R.string.heart_rate)).isChecked());
        // The queued main-thread work after the menu choice runs before the beep button is tapped.
        idle();
        // Beep on.
        grid.findViewById(R.id.playBeep_ImageView).performClick();
        assertTrue(spf().getBoolean("need_to_play_beep", false));

        // At 300 s the top three show, best effort first.
        View topThree = grid.findViewById(R.id.topThree_View);
        // The session already stands past 40 s, so the test ticks one second at a time until the
        // panel shows, at most 300 more seconds.
        for (int s = 0; s < 300 && topThree.getVisibility() != View.VISIBLE; s++) tick(1, ann, bob);
        assertShows("05:00", grid.getWindow().getDecorView(), R.id.dateNTime);
        assertEquals(View.VISIBLE, topThree.getVisibility());
        RecyclerView top = grid.findViewById(R.id.topThree_RecyclerView);
        // The RecyclerView has no view holders to query until it is measured and laid out.
        layout(top);
        assertShows("Ann Lee", top.findViewHolderForAdapterPosition(0).itemView, R.id.userName_TextView);
        saveScreen(grid, "hr_grid_top_three");

        // Boost doubles the effort score while it lasts.
        float before = row(session, ANN).getEffortScore();
        grid.findViewById(R.id.boostProgress_CL).performClick();
        tick(1, ann, bob);
        // At 83 % Ann is in the batch's zone 3, worth a point a second, and the boost makes that
        // one second worth 2.
        assertEquals(before + 2, row(session, ANN).getEffortScore(), 0.001);
        assertShows("06:59", grid.getWindow().getDecorView(), R.id.timer_TextView);

        // Ann's strap falls silent: after 60 s her cell shows disconnected, Bob's stays live.
        tick(62, bob);
        assertFalse(row(session, ANN).isConnected());
        assertTrue(row(session, BOB).isConnected());
        ColorStateList absent = ContextCompat.getColorStateList(grid, R.color.colorGridAbsentStart);
        assertEquals(absent.getDefaultColor(), cell(grid, "Ann L.").findViewById(R.id.hrGrid_CardView)
                .getBackgroundTintList().getDefaultColor());
        saveScreen(grid, "hr_grid_disconnected");
    }

    /**
     * Looks up the result row by its "<session>_<email>" key.
     */
    private static SessionResultEntity row(long session, String email) throws Exception {
        return db().sessionResultDAO().getSessionDetailsForUser(session + "_" + email);
    }

    /**
     * Returns the menu item with this exact title from the popup now showing, so its checked state
     * can be read, and throws an AssertionError naming the title if no entry has it.
     */
    private static MenuItem popupItem(String title) {
        android.widget.ListView items = popupList();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            MenuItem item = (MenuItem) items.getAdapter().getItem(i);
            if (item.getTitle().toString().equals(title)) return item;
        }
        throw new AssertionError(title);
    }
}
