package com.dralerio.grouptraining.batches;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.grid.HRGridActivity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import androidx.test.platform.app.InstrumentationRegistry;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

/** A row's start button, and the gate before a session starts. */
public class StartSessionTest extends BatchesTestBase {

    private final int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;

    /** The device has Bluetooth LE hardware (as the tablets the app runs on). */
    @Before
    public void bleHardware() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
    }

    private static BluetoothAdapter bluetooth() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** The start button of the list row with this name. */
    private static void start(BatchesActivity batches, String name) throws Exception {
        // Only what this tap starts is looked at afterwards.
        while (shadowOf(batches).getNextStartedActivity() != null) ;
        rowNamed(batches, name).findViewById(R.id.startSession_TextView).performClick();
        settle();
    }

    private BatchesActivity batchesFromServer(HomeActivity home) throws Exception {
        serverBatch("Today", 1000L, 0, today);
        serverBatch("Tomorrow", 2000L, 0, (today + 1) % 7);
        BatchesActivity batches = openBatches(home);
        batches.findViewById(R.id.refresh_button).performClick();
        work();
        return batches;
    }

    @Test
    public void bluetoothOffAsksThenSessionStarts() throws Exception {
        BatchesActivity batches = batchesFromServer(signInToHome("start@example.com"));
        bluetooth().disable();
        start(batches, "Today");
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(batches).getNextStartedActivityForResult().intent.getAction());

        bluetooth().enable();
        start(batches, "Today");
        Intent grid = started(batches, HRGridActivity.class);
        assertEquals(1000L, grid.getLongExtra("batch_id", 0));
    }

    @Test
    public void gateBranches() throws Exception {
        HomeActivity home = signInToHome("gate@example.com");
        BatchesActivity batches = batchesFromServer(home);
        bluetooth().enable();

        // Trial over: the licence check (GetSubscriptionDetails) stores allow_session false; set
        // here as it would store it, only to drive this branch.
        spf().edit().putBoolean("allow_session", false).commit();
        start(batches, "Today");
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(batches.getString(R.string.trail_over), shadowOf(over).getMessage().toString());
        over.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNull(shadowOf(batches).getNextStartedActivity());
        // Back in the trial, as the licence check stores it for a new account.
        spf().edit().putBoolean("allow_session", true).commit();

        // A weekly batch is refused on other days.
        start(batches, "Tomorrow");
        assertEquals("Not Today", ((TextView) batches.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(batches).getNextStartedActivity());

        // MQTT mode (the settings' set-up type) without a server opens MqttSetUpDialog.
        // The user goes back to HomeActivity and opens the settings tile.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        home.findViewById(R.id.cardOne).performClick();
        BatchesActivity settings = Robolectric.buildActivity(BatchesActivity.class, started(home, BatchesActivity.class)).setup().get();
        settle();
        RecyclerView list = settings.findViewById(R.id.container1_Fragment).findViewById(R.id.recyclerView);
        row(list, 0).itemView.performClick();
        settle();
        assertFalse(spf().getBoolean("is_ble", true));
        start(batches, "Today");
        DialogFragment setUp = (DialogFragment) batches.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_MQTT_SETUP_DIALOG);
        ((EditText) setUp.getDialog().findViewById(R.id.serverURL_EditText)).setText("127.0.0.1");
        ((EditText) setUp.getDialog().findViewById(R.id.serverPort_EditText)).setText(String.valueOf(MQTT_PORT));
        saveScreen(batches, "mqtt_setup");
        setUp.getDialog().findViewById(R.id.save_TextView).performClick();
        settle();

        // With a server: a one-time alert, then the session starts.
        start(batches, "Today");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(started(batches, HRGridActivity.class).hasExtra("batch_id"));
    }
}
