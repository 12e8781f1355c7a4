/*
 * Checks the auto-start setting end to end: the switch is turned on, the app is launched again,
 * and the alarms it sets are read from Robolectric's AlarmManager shadow. Alarms are split first
 * by their target receiver and then by the action extra in each pending intent. The first test
 * fires the start alarm and follows the intents it produces from HomeActivity through
 * BatchesActivity to HRGridActivity. The second checks which batches get an alarm, checks the
 * next-day alarm, and checks that a repeat launch adds nothing.
 */
package com.dralerio.grouptraining.settings;

import static org.junit.Assert.*;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.grid.HRGridActivity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** With auto start on, the day's first screen sets an alarm per batch of today, which starts its session. */
public class AutoStartTest extends SettingsTestBase {

    @Test
    public void alarmStartsTodaysBatch() throws Exception {
        String start = laterToday();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BatchesActivity settings = openSettings("auto@club.test");
        batch(settings, 501, today(), start);
        toggle(row(settings, 23)).performClick();

        launch(); // the app's next start sets the day's alarms
        // Drops the activities started by that launch, so the next started activity read is the
        // one the alarm causes.
        forgetStarted();
        ShadowAlarmManager.ScheduledAlarm alarm = startAlarms().get(0);
        shadowOf(alarmManager()).fireAlarm(alarm);
        idle();

        // The alarm's intent goes through the application, so the started activity is read from
        // the application shadow rather than from an activity's.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity h = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(h)).setup().get();
        // The batches list is laid out repeatedly until it starts the grid on its own, with no
        // tap, for batch 501.
        Intent grid = awaitStartedFromList(batches, batches.findViewById(R.id.batchList_RecyclerView));
        assertEquals(HRGridActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(501, grid.getLongExtra("batch_id", 0));
        saveScreen(batches, "auto_start_batches");
    }

    @Test
    public void alarmsOnlyForTodaysBatchesStillToCome() throws Exception {
        String start = laterToday();
        BatchesActivity settings = openSettings("alarms@club.test");
        batch(settings, 601, today(), start);
        // 602 starts at 00:00, already past, and 603 falls on tomorrow's weekday; (today + 1) % 7
        // wraps Saturday, 6, to Sunday, 0. Neither should get a start alarm.
        batch(settings, 602, today(), "00:00");
        batch(settings, 603, (today() + 1) % 7, start);
        toggle(row(settings, 23)).performClick();

        launch();
        List<ShadowAlarmManager.ScheduledAlarm> starts = startAlarms();
        assertEquals(1, starts.size());
        // The only start alarm is at 601's start time, within a second, and its intent carries the
        // batch's server id m601 rather than 601.
        assertEquals(Utils.getTodayDate(start), starts.get(0).triggerAtTime, 1000);
        assertEquals("m601", shadowOf(starts.get(0).operation).getSavedIntent().getStringExtra("batch_id"));
        // Builds 00:01:00.000 of the next day, when the whole-day alarm is expected.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.DATE, 1);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 1);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        List<ShadowAlarmManager.ScheduledAlarm> all = receiverAlarms();
        // Two receiver alarms in all: 601's start and the next-day alarm.
        assertEquals(2, all.size());
        assertTrue(all.stream().anyMatch(a -> a.triggerAtTime == next.getTimeInMillis()
                && "set_alarm_for_hole_day".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("action"))));

        launch(); // a second start the same day sets none again
        assertEquals(2, receiverAlarms().size());
    }

    private static AlarmManager alarmManager() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** The alarms set for AlarmReceiver. */
    private static List<ShadowAlarmManager.ScheduledAlarm> receiverAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> alarms = new ArrayList<>();
        // Reads each pending intent's saved intent from its shadow, and keeps the alarms whose
        // component is AlarmReceiver.
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarmManager()).getScheduledAlarms()) {
            Intent i = shadowOf(a.operation).getSavedIntent();
            if (AlarmReceiver.class.getName().equals(i.getComponent().getClassName())) alarms.add(a);
        }
        return alarms;
    }

    private static List<ShadowAlarmManager.ScheduledAlarm> startAlarms() {
        List<ShadowAlarmManager.ScheduledAlarm> starts = new ArrayList<>();
        // Narrows the receiver's alarms to those whose action extra is start_batch, which leaves
        // out the next-day alarm.
        for (ShadowAlarmManager.ScheduledAlarm a : receiverAlarms()) {
            if ("start_batch".equals(shadowOf(a.operation).getSavedIntent().getStringExtra("action"))) starts.add(a);
        }
        return starts;
    }

    /** A start time a few minutes from now, still today. */
    private static String laterToday() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, 5);
        // Skips the test, rather than failing it, when five minutes on falls on the next day, as
        // near midnight; the batch would then not be today's.
        assumeTrue(c.get(Calendar.DAY_OF_YEAR) == Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
        // Locale.US keeps the HH:mm string in ASCII digits whatever the default locale.
        return new SimpleDateFormat("HH:mm", Locale.US).format(c.getTime());
    }
}
