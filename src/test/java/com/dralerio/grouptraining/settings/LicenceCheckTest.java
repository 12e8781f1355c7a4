package com.dralerio.grouptraining.settings;

import static org.junit.Assert.*;

import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** J34: the licence check reads the trainer's plan from the Realtime Database; a new trainer gets the free trial. */
public class LicenceCheckTest extends SettingsTestBase {

    @Test
    public void newTrainerGetsSevenDayTrial() throws Exception {
        BatchesActivity a = openSettings("trial@club.test");
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS); // queued by HomeActivity

        Map<?, ?> plan = (Map<?, ?>) rtdb(subscriptionPath());
        assertEquals("free", plan.get("type"));
        assertEquals(7L, plan.get("subscriptionDays"));
        assertTrue(spf().getBoolean("allow_session", false));
        assertEquals("Subscription - 7 Days Remaining", label(row(a, 8)).getText().toString());
        saveScreen(a, "settings_trial");
    }

    protected static String subscriptionPath() {
        return "group_training/trainer/" + FirebaseAuth.getInstance().getCurrentUser().getUid() + "/subscription";
    }

    /** The value at path in the Realtime Database stand-in, as the app's listeners read it. */
    protected static Object rtdb(String path) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }
}
