/*
 * Exercises the analytics screen through the UI, then its view model directly. The first test
 * stores results for two members at known ages. It walks from home to sessions to analytics, picks
 * one member, and checks the chart's points for each metric and time window. The second test
 * stores results on both sides of every window's edge and counts the entries the model gives for
 * each duration. Both tests poll with waitUntil, because loads finish asynchronously.
 */
package com.dralerio.grouptraining.analytics;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.sessions.ResultsTestBase;
import com.dralerio.grouptraining.sessions.SessionsActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** One member's metric charted over a week, a month, six months and a year; then the windows' bounds. */
public class AnalyticsTest extends ResultsTestBase {

    /**
     * Milliseconds in a day. It is a long, so daysAgo[i] * DAY is computed in long arithmetic: 300
     * * 86400000 is about 2.6e10, which would overflow int.
     */
    private static final long DAY = 86400000L;

    @Test
    public void analyticsChartsMemberMetricPerWindow() throws Exception {
        // Sign-in gives a HomeActivity whose room field is the database the later screens read.
        HomeActivity home = signInToHome("analytics.trainer@example.com");
        RoomDBHelper db = home.room;
        member(db, "ann.charts@example.com", "Ann Lee", 30);
        member(db, "bob.charts@example.com", "Bob Ray", 30);
        // Every session start is measured back from this one instant, so the window checks below
        // depend only on the days-ago values.
        long now = System.currentTimeMillis();
        int[] daysAgo = {300, 100, 20, 2};
        for (int i = 0; i < daysAgo.length; i++) {
            // Result i gets third argument 110 + 10i (140 for i = 3), fourth argument 200 + 50i
            // (200..350) and last array element 600(i+1) (600..2400). The assertions below expect
            // exactly these values, under average HR, kcal and active time.
            storeResult(db, now - daysAgo[i] * DAY, "ann.charts@example.com", 110 + 10 * i, 200 + 50 * i, 20 + i, false, new int[]{120, 600 * (i + 1)});
        }
        // The other member has a result inside the week. The chart's week value of 140 then shows
        // that only the selected member's data is drawn.
        storeResult(db, now - DAY, "bob.charts@example.com", 99, 99, 9, false, new int[]{120, 60});

        home.findViewById(R.id.cardSix).performClick();
        // awaitStartedActivity returns the Intent that the tile click fired, and that Intent
        // builds the real SessionsActivity under Robolectric.
        SessionsActivity sessions = Robolectric.buildActivity(SessionsActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        inFragment(sessions, "SessionFilterFragment", R.id.analytics_Button).performClick();
        AnalyticsActivity analytics = Robolectric.buildActivity(AnalyticsActivity.class, awaitStartedActivity(sessions)).setup().get();
        idle();
        String tag = "AnalyticsFragment";
        RecyclerView users = inFragment(analytics, tag, R.id.userList_RecyclerView);
        // Both seeded members must be listed before a row can be chosen.
        waitUntil("members", () -> users.getAdapter().getItemCount() == 2);
        // Rows are matched by the text shown rather than by position, so the test does not depend
        // on the list's sort order.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = row(users, i);
            if (((TextView) holder.itemView.findViewById(R.id.userName_TextView)).getText().toString().equals("Ann Lee")) {
                holder.itemView.performClick();
            }
        }
        LineChart chart = inFragment(analytics, tag, R.id.lineChart);
        // With no metric or window chosen yet, the chart shows only the result from 2 days ago:
        // 110 + 10 * 3 = 140.
        waitUntil("week of average HR", () -> values(chart).equals(list(140)));
        saveScreen(analytics, "analytics_week");

        // calories, then each wider window
        RecyclerView metrics = inFragment(analytics, tag, R.id.filter_RecyclerView);
        row(metrics, 1).itemView.performClick();
        // Metric row 1 gives kcal. The week holds only the 2-day-old result, so the chart shows
        // 200 + 50 * 3 = 350.
        waitUntil("week of kcal", () -> values(chart).equals(list(350)));
        inFragment(analytics, tag, R.id.month_RadioButton).performClick();
        // The month adds the result from 20 days ago (300). Each wider window adds the next older
        // result: 100 days gives 250, 300 days gives 200.
        waitUntil("month of kcal", () -> values(chart).equals(list(300, 350)));
        inFragment(analytics, tag, R.id.sixMonths_RadioButton).performClick();
        waitUntil("six months of kcal", () -> values(chart).equals(list(250, 300, 350)));
        inFragment(analytics, tag, R.id.year_RadioButton).performClick();
        waitUntil("year of kcal", () -> values(chart).equals(list(200, 250, 300, 350)));
        saveScreen(analytics, "analytics_year_kcal");
        // each point's date label is its own session's (kcal 200 + 50 i came from daysAgo[i])
        SimpleDateFormat date = new SimpleDateFormat("dd/MM/yy", Locale.ENGLISH);
        for (int i = 0; i < daysAgo.length; i++) {
            Entry e = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            // The kcal value identifies its result: (Y - 200) / 50 gives i. For example, Y = 300
            // gives i = 2, which is 20 days ago. The formatter must print that session's dd/MM/yy
            // date for the point's X.
            long start = now - daysAgo[(int) (e.getY() - 200) / 50] * DAY;
            assertEquals(date.format(new Date(start)), chart.getXAxis().getValueFormatter().getFormattedValue(e.getX(), chart.getXAxis()));
        }
        // active time over the year
        row(metrics, 2).itemView.performClick();
        // Metric row 2 gives active time, the 600(i+1) values, in the same date order.
        waitUntil("year of active time", () -> values(chart).equals(list(600, 1200, 1800, 2400)));
    }

    /** Each window reaches back from today's midnight by 7 days, 1 month, 6 months or 1 year, no further. */
    @Test
    public void windowsStartWhereTheirSpanEnds() throws Exception {
        // No sign-in here; the launched activity only provides the Room database for seeding.
        BaseActivity app = launch().get();
        member(app.room, "cy.charts@example.com", "Cy Dee", 30);
        long now = System.currentTimeMillis();
        // Each pair lies on either side of one edge: 6/8 days for the week, 25/35 for the month,
        // 170/190 for six months, 360/370 for the year.
        int[] daysAgo = {370, 360, 190, 170, 35, 25, 8, 6};
        // The third argument, 100 + d, makes each stored result distinct.
        for (int d : daysAgo) storeResult(app.room, now - d * DAY, "cy.charts@example.com", 100 + d, 1, 1, false, new int[]{120, 1});
        AnalyticsViewModel model = new AnalyticsViewModel(RuntimeEnvironment.getApplication());
        UserEntity cy = app.room.userDAO().getUser("cy.charts@example.com");
        model.setSelectedUser(cy);
        // Setting the user triggers the first asynchronous load, and later durations reuse that
        // selection.
        waitUntil("first load", () -> model.getGraphEntries().getValue() != null);
        // The expected counts follow from the pairs: week 1 (6 days), month 3 (add 25 and 8), six
        // months 5 (add 35 and 170), year 7 (add 190 and 360). The 370-day result never counts.
        int[][] expected = {{AnalyticsViewModel.DURATION_WEEK, 1}, {AnalyticsViewModel.DURATION_MONTH, 3},
                {AnalyticsViewModel.DURATION_SIXMONTH, 5}, {AnalyticsViewModel.DURATION_YEAR, 7}};
        for (int[] e : expected) {
            // Clearing the LiveData first means the wait below only passes on a fresh result.
            // Without it, the previous window's list would satisfy the check at once.
            model.getGraphEntries().setValue(null);
            model.setDuration(e[0]);
            waitUntil("window " + e[0], () -> model.getGraphEntries().getValue() != null);
            assertEquals("window " + e[0], e[1], model.getGraphEntries().getValue().size());
        }
    }

    /**
     * Reads the Y values of the first data set. It returns an empty list when the chart has no
     * data yet, so polling sees no match instead of crashing.
     */
    private static List<Float> values(LineChart chart) {
        List<Float> values = new ArrayList<>();
        LineData data = chart.getData();
        if (data == null) return values;
        for (int i = 0; i < data.getDataSetByIndex(0).getEntryCount(); i++) {
            Entry e = data.getDataSetByIndex(0).getEntryForIndex(i);
            values.add(e.getY());
        }
        return values;
    }

    /**
     * Boxes the expected values as Floats so that List.equals can compare them with values(chart).
     * Integer literals widen to float, so 140 becomes 140.0f.
     */
    private static List<Float> list(float... values) {
        List<Float> list = new ArrayList<>();
        for (float v : values) list.add(v);
        return list;
    }
}
