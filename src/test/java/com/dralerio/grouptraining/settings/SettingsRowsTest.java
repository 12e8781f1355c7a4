/*
 * Walks the settings list row by row. Each row is tapped or toggled by its row type, and the test
 * checks the preference or screen it changes. The order matters: the switch to hub mode must be
 * confirmed before the server row can be opened. Dialogs are answered through confirm() or by
 * reaching into the dialog's own views. The second test checks that the MQTT dialog refuses to
 * save while either field is empty.
 */
package com.dralerio.grouptraining.settings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.buy_subscription.BuySubscriptionFragment;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.dralerio.grouptraining.subscription.SubscriptionsActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.workers.WorkCreator;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Each settings row does what its type says. */
public class SettingsRowsTest extends SettingsTestBase {

    @Test
    public void rowsChangeTheirSettings() throws Exception {
        BatchesActivity a = openSettings("rows@club.test");
        // Before any tap, the second container shows ClubDetailsFragment; row 24 later swaps it
        // for BuySubscriptionFragment.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container2_Fragment) instanceof ClubDetailsFragment);
        saveScreen(a, "settings");

        // Bluetooth -> Hub: the confirmation, then the server row appears
        row(a, 17).itemView.performClick();
        idle();
        // is_ble already reads false while the confirmation is showing; confirm() then answers it.
        assertFalse(spf().getBoolean("is_ble", true));
        confirm();
        row(a, 14).itemView.performClick();
        idle();
        // The MQTT dialog is found by its tag in the activity's own fragment manager, not in a
        // child manager as the backup dialog is.
        DialogFragment mqtt = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_MQTT_SETUP_DIALOG);
        Dialog d = mqtt.getDialog();
        ((EditText) d.findViewById(R.id.serverURL_EditText)).setText("127.0.0.1");
        ((EditText) d.findViewById(R.id.serverPort_EditText)).setText(String.valueOf(MQTT_PORT));
        d.findViewById(R.id.save_TextView).performClick();
        idle();
        // Both values are stored as strings, the port too.
        assertEquals("127.0.0.1", spf().getString("mqtt_server_url", ""));
        assertEquals(String.valueOf(MQTT_PORT), spf().getString("mqtt_server_port", ""));

        // Boost duration: the explanation, then the slider
        row(a, 12).itemView.performClick();
        idle();
        confirm();
        idle();
        SeekBar bar = ShadowAlertDialog.getLatestDialog().findViewById(R.id.boost_SeekBar);
        bar.setProgress(8);
        // setProgress alone does not call the stop-tracking callback, so it is invoked by hand.
        // Progress 8 is stored as 10, which is the progress plus 2.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(10, spf().getInt("boost_duration", 7));
        ShadowAlertDialog.getLatestDialog().findViewById(R.id.done_Button).performClick();

        // The switches
        for (int type : new int[]{20, 23, 22, 21}) toggle(row(a, type)).performClick();
        // Each of the four switches is toggled once. Each preference is read with a false default,
        // so it reads true only if it was written.
        assertTrue(spf().getBoolean("key_need_to_sync", false));
        assertTrue(spf().getBoolean("key_need_to_auto_start", false));
        assertTrue(spf().getBoolean("key_need_to_remove_user", false));
        assertTrue(spf().getBoolean("need_to_play_beep", false));

        row(a, 10).itemView.performClick();
        row(a, 13).itemView.performClick();
        // Rows 10 and 13 each store false against a true default, and the unit row's label is
        // rebound to Imperial.
        assertFalse(spf().getBoolean("is_unit_type_metric", true));
        assertEquals("Unit: Imperial", label(row(a, 10)).getText().toString());
        assertFalse(spf().getBoolean("send_email", true));

        // Subscription rows
        row(a, 8).itemView.performClick(); // rechecks the licence
        // The tap only asks for the subscription work; running it here is what updates the label.
        runPeriodicWork(WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS);
        assertEquals("Subscription - 7 Days Remaining", label(row(a, 8)).getText().toString());
        row(a, 18).itemView.performClick();
        // Row 18's intent is read from the activity shadow's started intents.
        assertEquals(SubscriptionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        row(a, 24).itemView.performClick();
        idle();
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container2_Fragment) instanceof BuySubscriptionFragment);

        // Background: switched off, confirmed, the app restarts at sign-in
        toggle(row(a, 9)).performClick();
        idle();
        confirm();
        assertFalse(spf().getBoolean("toggle_background", true));
        // Confirming the background switch-off stores false and starts SignInActivity.
        assertEquals(SignInActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mqttSetupRefusesAnEmptyField() throws Exception {
        BatchesActivity a = openSettings("hub@club.test");
        row(a, 17).itemView.performClick();
        idle();
        confirm();
        row(a, 14).itemView.performClick();
        idle();
        Dialog d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_MQTT_SETUP_DIALOG)).getDialog();
        EditText url = d.findViewById(R.id.serverURL_EditText), port = d.findViewById(R.id.serverPort_EditText);

        // URL empty, port filled: the save is refused with an error on the URL field.
        port.setText("1883");
        d.findViewById(R.id.save_TextView).performClick();
        // String.valueOf turns a missing error into the text null, so the comparison fails instead
        // of throwing.
        assertEquals("Cannot be empty", String.valueOf(url.getError()));
        url.setText("127.0.0.1");
        // The opposite case: URL filled, port emptied.
        port.setText("");
        d.findViewById(R.id.save_TextView).performClick();
        idle();
        assertEquals("Cannot be empty", String.valueOf(port.getError()));
        // After both refusals the dialog stays open, and neither key has been written to
        // preferences.
        assertTrue(d.isShowing());
        assertFalse(spf().contains("mqtt_server_url") || spf().contains("mqtt_server_port"));
    }
}
