/*
 * Drives the trainer's subscription-plan screen under Robolectric, opened from the settings list,
 * and checks what the form refuses and where a saved plan ends up. openPlans opens the screen and
 * polls until the four default plans are listed. plan forces a measure and layout so that a row's
 * view holder exists, and fill types a price and a class count. Both the upload and Room's refresh
 * of the list happen asynchronously, so the tests poll each with a ten-second deadline.
 */
package com.dralerio.grouptraining.subscription;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.settings.SettingsTestBase;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The trainer's member plans: the defaults are seeded, a plan fills the form, a save reaches Room and the server. */
public class SubscriptionPlansTest extends SettingsTestBase {

    @Test
    public void planSavedToListAndServer() throws Exception {
        SubscriptionsActivity s = openPlans("plans@club.test");
        RecyclerView list = s.findViewById(R.id.subs_Recycler);
        // Four rows are the default plans seeded before any save, and openPlans has already waited
        // for them.
        assertEquals(4, list.getAdapter().getItemCount());

        // Position 1 is the second default plan; clicking it loads that plan into the form, and
        // idle lets the main looper run that click.
        plan(list, 1).performClick(); // 3 Months
        idle();
        assertEquals("3 Months", ((TextView) s.findViewById(R.id.durationTitle_TextView)).getText().toString());
        fill(s, "1500", "24");
        s.findViewById(R.id.save_Button).performClick();

        // The upload runs off the test thread, so this polls the fake backend every 20 ms for up
        // to ten seconds; if nothing arrives, get(0) below throws.
        long end = System.currentTimeMillis() + 10000;
        while (backend.records("subscriptions").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20);
        JsonObject sent = backend.records("subscriptions").get(0);
        // The payload's gym_id must equal the trainer id kept in shared preferences, and it
        // carries all four plans, not only the edited one.
        assertEquals(spf().getString("trainer_id", ""), sent.get("gym_id").getAsString());
        JsonArray plans = sent.getAsJsonArray("plans");
        assertEquals(4, plans.size());
        assertTrue(plans.toString(), plans.toString().contains("1500"));
        // Room's list of plans shows the saved one
        TextView shown = plan(list, 1).findViewById(R.id.duration_TextView);
        // The row text changes only after Room's update flows back to the adapter, so each pass
        // re-fetches the row, because the bound view may be replaced.
        end = System.currentTimeMillis() + 10000;
        while (!"3 Months at 1500.0 INR".equals(shown.getText().toString()) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
            shown = plan(list, 1).findViewById(R.id.duration_TextView);
        }
        // The row reads title, "at", the price as a float (typed "1500" shows as 1500.0) and the
        // currency.
        assertEquals("3 Months at 1500.0 INR", shown.getText().toString());
        assertEquals("Sessions Allowed: 24", ((TextView) plan(list, 1).findViewById(R.id.classCount_TextView)).getText().toString());
        saveScreen(s, "subscription_plans");
    }

    @Test
    public void formRefusesPriceUnderElevenAndEmptyClasses() throws Exception {
        SubscriptionsActivity s = openPlans("plancheck@club.test");
        EditText amount = s.findViewById(R.id.amount_EditText), classes = s.findViewById(R.id.classes_EditText);

        // The form refuses a price of 10.5 with the message on the amount field.
        fill(s, "10.5", "8");
        s.findViewById(R.id.save_Button).performClick();
        idle();
        assertEquals("Price should be greater than 10", String.valueOf(amount.getError()));

        // With the price now valid, an empty class count is the next field refused.
        fill(s, "11", "");
        s.findViewById(R.id.save_Button).performClick();
        idle();
        assertEquals("Set Count", String.valueOf(classes.getError()));

        // Half a second gives any upload time to arrive before the check that none did; the first
        // plan still shows its unsaved price of 0.0.
        Thread.sleep(500);
        assertTrue(backend.records("subscriptions").isEmpty());
        assertEquals("1 Month at 0.0 INR",
                ((TextView) plan(s.findViewById(R.id.subs_Recycler), 0).findViewById(R.id.duration_TextView)).getText().toString());
    }

    /** Settings' plans row opens SubscriptionsActivity; waits until the default plans show and the first fills the form. */
    private SubscriptionsActivity openPlans(String email) throws Exception {
        BatchesActivity a = openSettings(email);
        // Row 18 of the settings list starts the plans screen; the intent it started is taken from
        // the shadow and used to build SubscriptionsActivity.
        row(a, 18).itemView.performClick();
        SubscriptionsActivity s = Robolectric.buildActivity(SubscriptionsActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView list = s.findViewById(R.id.subs_Recycler);
        long end = System.currentTimeMillis() + 10000;
        // The default plans are seeded asynchronously, so this polls for up to ten seconds, and
        // the final idle runs whatever the first plan posted to the form.
        while (list.getAdapter().getItemCount() < 4 && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        return s;
    }

    private static View plan(RecyclerView list, int position) {
        // Robolectric does not lay the list out on its own; measuring and laying it out at
        // 1080x1920 binds the rows, so a holder exists for the position. An unbound position
        // yields null, and the next line throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only sets the field text; nothing is saved until the save button is clicked.
     */
    private static void fill(SubscriptionsActivity s, String amount, String classes) {
        ((EditText) s.findViewById(R.id.amount_EditText)).setText(amount);
        ((EditText) s.findViewById(R.id.classes_EditText)).setText(classes);
    }
}
