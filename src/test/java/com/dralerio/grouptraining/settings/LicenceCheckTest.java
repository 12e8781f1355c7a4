/*
 * Exercises the subscription check that runs as periodic work. The check reads the trainer's plan,
 * or creates one, under a path keyed by the signed-in user's uid. It stores the remaining days and
 * an allow_session flag in preferences, which the settings row and the session start read back.
 * Tests write plans with installDate set back in time, run the work through runPeriodicWork, and
 * read values back through a single-value listener.
 */
package com.dralerio.grouptraining.settings;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

/** The licence check reads the trainer's plan from the Realtime Database; a new trainer gets the free trial. */
public class LicenceCheckTest extends SettingsTestBase {

    @Test
    public void newTrainerGetsSevenDayTrial() throws Exception {
        BatchesActivity a = openSettings("trial@club.test");
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS); // queued by HomeActivity

        Map<?, ?> plan = (Map<?, ?>) rtdb(subscriptionPath());
        assertEquals("free", plan.get("type"));
        // The database returns whole numbers as Long, hence 7L rather than 7.
        assertEquals(7L, plan.get("subscriptionDays"));
        assertTrue(spf().getBoolean("allow_session", false));
        assertEquals("Subscription - 7 Days Remaining", label(row(a, 8)).getText().toString());
        saveScreen(a, "settings_trial");
    }

    @Test
    public void trialCountsDownThenStopsSessions() throws Exception {
        BatchesActivity a = openSettings("expiry@club.test");
        // A batch at 00:00 today gives the batches list a row with a start button later on.
        batch(a, 801, today(), "00:00");
        long day = 24 * 60 * 60 * 1000L;
        // Installed three and a half days ago on a 7-day plan, which the work reports as 4 days
        // remaining.
        FirebaseDatabase.getInstance().getReference(subscriptionPath()).setValue(plan(System.currentTimeMillis() - 3 * day - day / 2));
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        assertEquals("4 Days Remaining", spf().getString("subscription_message_1", ""));
        assertTrue(spf().getBoolean("allow_session", false));

        // Eight days in, the settings row's recheck finds the trial over
        FirebaseDatabase.getInstance().getReference(subscriptionPath()).setValue(plan(System.currentTimeMillis() - 8 * day));
        // The row tap asks for a recheck; runPeriodicWork then runs the queued subscription work.
        row(a, 8).itemView.performClick();
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        // The default here is true, so the assertion holds only if false was stored.
        assertFalse(spf().getBoolean("allow_session", true));
        assertEquals("Subscription Finished", label(row(a, 8)).getText().toString());

        // and a session no longer starts
        HomeActivity home = relaunchHome();
        home.findViewById(R.id.cardFour).performClick();
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(home)).setup().get();
        RecyclerView list = batches.findViewById(R.id.batchList_RecyclerView);
        // Waits up to ten seconds for the batches list to fill, idling the main looper between
        // checks.
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        // Gives the list a 1080 x 1920 size and lays it out; without a layout, position 0 has no
        // bound view holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.startSession_TextView).performClick();
        idle();
        // The tap shows the trail_over message instead of starting a session, and no activity is
        // started.
        assertEquals(batches.getString(R.string.trail_over), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(batches).getNextStartedActivity());
        saveScreen(batches, "trial_over");
    }

    /** A 7-day free plan installed at installDate, as the app writes it. */
    private static Map<String, Object> plan(long installDate) {
        Map<String, Object> plan = new HashMap<>();
        // installDate is epoch milliseconds, as the callers compute it from
        // System.currentTimeMillis().
        plan.put("installDate", installDate);
        plan.put("activated", true);
        plan.put("subscriptionDays", 7);
        plan.put("type", "free");
        plan.put("memberLimit", 100);
        return plan;
    }

    protected static String subscriptionPath() {
        // Needs a signed-in Firebase user; with none, getCurrentUser() returns null and this
        // throws.
        return "group_training/trainer/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/subscription";
    }

    /** The value at path in the Realtime Database stand-in, as the app's listeners read it. */
    protected static Object rtdb(String path) {
        // A one-element array lets the anonymous listener hand its value back to this method.
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        // The listener runs on the main looper, so idling it before returning is what fills the
        // array. A cancelled read, or a path with nothing stored, returns null.
        idle();
        return value[0];
    }
}
