/*
 * Checks the scan screen reached from HomeActivity's third tile in both of its input modes: straps
 * seen over BLE and straps reported by a hub over MQTT. A found strap, once tapped, must land in
 * Room and, after background work runs, in the backend's devices records. A tap on a saved strap
 * removes it from both, while the personal strap registered on the server before sign-in stays and
 * raises a dialog. tap and nameAt lay out each list before reading holders, since RecyclerView
 * only has holders for laid-out rows.
 */
package com.dralerio.grouptraining.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.grid.HrTestBase;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/** The scan tile lists the straps found; a tap saves one (and tells the server), a tap on a saved one removes it. */
public class ScanDevicesTest extends HrTestBase {

    @Test
    public void bleStrapIsSavedThenRemovedButThePersonalOneStays() throws Exception {
        // The personal strap is registered on the server under a MAC without colons before the app
        // signs in.
        HomeActivity home = signInWithPersonalDevice("scan.ble@x.com", "AABBCCDDEE09", "Prime HRM");
        ScanActivity scan = openScan(home);
        RecyclerView found = scan.findViewById(R.id.scannedDevices_RecyclerView), saved = scan.findViewById(R.id.dbDevices_RecyclerView);
        assertEquals("Prime HRM", nameAt(saved, 0));
        // The personal strap's row shows the prime icon.
        assertEquals(View.VISIBLE, saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.primeImage_ImageView).getVisibility());

        // Advertised with colons, the MAC is stored without them, as the lookup below uses.
        advertise(strap("AA:BB:CC:DD:EE:07", "HRM 7", (byte) 70));
        assertEquals("HRM 7", nameAt(found, 0));
        saveScreen(scan, "scan_ble");
        tap(found, 0);
        DeviceEntity stored = db().deviceDao().getDeviceByMac("AABBCCDDEE07");
        assertEquals("HRM 7", stored.getDeviceName());
        // The tapped strap leaves the found list, and the saved count becomes two with the
        // personal strap included.
        assertEquals(0, found.getAdapter().getItemCount());
        assertShows("(2)", scan.getWindow().getDecorView(), R.id.savedDeviceCount_TextView);
        awaitWork();
        assertTrue(hasDevice("AABBCCDDEE07"));

        tap(saved, indexOf(saved, "HRM 7"));
        assertNull(db().deviceDao().getDeviceByMac("AABBCCDDEE07"));
        awaitWork();
        // The other strap is removed from Room at once and from the server once work has run.
        assertTrue(!hasDevice("AABBCCDDEE07"));

        tap(saved, indexOf(saved, "Prime HRM"));
        // The personal strap is not removed: a dialog opens and its Room row stays.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNotNull(db().deviceDao().getDeviceByMac("AABBCCDDEE09"));
    }

    @Test
    public void hubReportedStrapIsSaved() throws Exception {
        startBroker();
        HomeActivity home = signInToHome("scan.mqtt@x.com");
        // is_ble false switches the scan to MQTT, with the broker's address and port read from
        // preferences; these are set before the scan opens.
        spf().edit().putBoolean("is_ble", false).putString("mqtt_server_url", "127.0.0.1")
                .putString("mqtt_server_port", String.valueOf(MQTT_PORT)).commit();
        ScanActivity scan = openScan(home);
        RecyclerView found = scan.findViewById(R.id.scannedDevices_RecyclerView);

        MqttClient hub = new MqttClient("tcp://127.0.0.1:" + MQTT_PORT, "hub-j20", new MemoryPersistence());
        hub.connect();
        // Two reports, the second with a blank bleName.
        String message = "[{\"mac\":\"AABBCCDDEE05\",\"bleName\":\"HRM 5\",\"rawData\":\"02011AFFFFFF7800\"},"
                + "{\"mac\":\"AABBCCDDEE06\",\"bleName\":\" \",\"rawData\":\"02011AFFFFFF7800\"}]";
        // A QoS 0, non-retained message published before the app has subscribed is lost, so it is
        // resent every 100 ms for up to 20 s until a row appears; the topic is a slash followed by
        // the trainer id.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && found.getAdapter().getItemCount() == 0) {
            hub.publish("/" + spf().getString("trainer_id", ""), message.getBytes(), 0, false);
            Thread.sleep(100);
            settle();
        }
        hub.disconnect();
        // The unnamed one is left out.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("HRM 5", nameAt(found, 0));
        saveScreen(scan, "scan_mqtt");
        tap(found, 0);
        assertEquals("HRM 5", db().deviceDao().getDeviceByMac("AABBCCDDEE05").getDeviceName());
        awaitWork();
        assertTrue(hasDevice("AABBCCDDEE05"));
    }

    /** A trainer whose club already has a personal strap on the server: sign-in brings it into the app. */
    private HomeActivity signInWithPersonalDevice(String email, String mac, String name) throws Exception {
        verifiedAccount(email);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // This sign-in only yields the uid used as fcm_id; signing out leaves the real sign-in to
        // SignInActivity below.
        auth.signInWithEmailAndPassword(email, PASSWORD);
        JsonObject device = new JsonObject();
        device.addProperty("fcm_id", auth.getCurrentUser().getUid());
        device.addProperty("device_mac_add", mac);
        device.addProperty("device_name", name);
        device.addProperty("status", 1);
        device.addProperty("device_type", 0);
        auth.signOut();
        // The device is posted straight to the backend, and a 200 is required before the app signs
        // in.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/device/add").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(device.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        SignInActivity signIn = launch().get();
        ((EditText) signIn.findViewById(R.id.userName_EditText)).setText(email);
        ((EditText) signIn.findViewById(R.id.password_EditText)).setText(PASSWORD);
        signIn.findViewById(R.id.emailSignIn_Button).performClick();
        // The HomeActivity intent that SignInActivity tried to start is used to build the home
        // screen by hand.
        Intent next = awaitStartedActivity(signIn);
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    private ScanActivity openScan(HomeActivity home) throws Exception {
        home.findViewById(R.id.cardThree).performClick();
        Intent intent = awaitStartedActivity(home);
        driveBackgroundWork();
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, intent).setup().get();
        // The test scheduler and the main looper are each moved one second on before the lists are
        // read.
        rx.advanceTimeBy(1, TimeUnit.SECONDS);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        settle();
        return scan;
    }

    private void tap(RecyclerView list, int position) {
        // Layout comes first because findViewHolderForAdapterPosition returns null for a row that
        // has not been laid out.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.scanResult_Parent).performClick();
        settle();
        idle();
    }

    private static String nameAt(RecyclerView list, int position) {
        layout(list);
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.deviceName_TextView)).getText().toString();
    }

    private static int indexOf(RecyclerView list, String name) {
        // Fails the test with the name when no row matches.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) if (nameAt(list, i).equals(name)) return i;
        throw new AssertionError(name);
    }

    private boolean hasDevice(String mac) {
        // Reads the backend's devices records directly, matching on device_mac_add.
        for (JsonObject d : backend.records("devices")) if (d.get("device_mac_add").getAsString().equals(mac)) return true;
        return false;
    }
}
