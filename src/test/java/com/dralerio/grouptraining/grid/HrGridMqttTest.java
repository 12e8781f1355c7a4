/*
 * Runs a session fed through an MQTT broker instead of Bluetooth and checks that the grid and the
 * stored results match the straps' heart rates. The test starts a broker, stores MQTT mode with
 * the broker's address and port, and then starts the grid. A Paho client connected as the hub
 * publishes a JSON array of two raw strap advertisements to "/" followed by the stored trainer_id.
 * It repeats the message until both members have result rows, then lets 40 seconds pass and checks
 * Ann's average, Bob's sample count and both cells.
 */
package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.home.HomeActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;

/** The HR grid fed by the hub's MQTT messages on "/<trainer_id>". */
public class HrGridMqttTest extends HrTestBase {

    @Test
    public void hubMessagesFillTheGrid() throws Exception {
        startBroker();
        HomeActivity home = signInToHome("grid.mqtt@x.com");
        // MQTT mode with the hub's broker, as the settings screen stores them.
        spf().edit().putBoolean("is_ble", false).putString("mqtt_server_url", "127.0.0.1")
                .putString("mqtt_server_port", String.valueOf(MQTT_PORT)).commit();
        member(ANN, "Ann Lee", "F", 60);
        member(BOB, "Bob Ray", "M", 80);
        batch(22, "Evening Spin", 3, 0);
        join(22, ANN, ANN_STRAP);
        join(22, BOB, BOB_STRAP);
        HRGridActivity grid = startSession(home);

        // Ann's strap as a 62-character advertisement (HR at 26-27), Bob's after "FFFFFF".
        String annRaw = "FFFFFF00000000000000000000" + "96" + "0000000000000000000000000000000000";
        String message = "[{\"mac\":\"AABBCCDDEE01\",\"bleName\":\"HRM Ann\",\"rawData\":\"" + annRaw + "\"},"
                + "{\"mac\":\"AABBCCDDEE02\",\"bleName\":\"HRM Bob\",\"rawData\":\"02011AFFFFFF7800\"}]";
        // The hub's client keeps its state in memory only.
        MqttClient hub = new MqttClient("tcp://127.0.0.1:" + MQTT_PORT, "hub-j22", new MemoryPersistence());
        hub.connect();
        String topic = "/" + spf().getString("trainer_id", "");
        long session = grid.sessionID;
        // The app subscribes once its client has connected: the hub repeats itself each second until heard.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && (db().sessionResultDAO().getSessionDetailsForUser(session + "_" + ANN) == null
                || db().sessionResultDAO().getSessionDetailsForUser(session + "_" + BOB) == null)) {
            // Each message is sent at QoS 0 and not retained, so a message sent before the app has
            // subscribed is lost; this is why it is repeated.
            hub.publish(topic, message.getBytes(), 0, false);
            Thread.sleep(100);
            tick(1);
        }
        hub.disconnect();
        tick(40);

        // An average of exactly 150 shows that every stored sample for Ann came from the hub's
        // message.
        assertEquals(150, db().sessionResultDAO().getSessionDetailsForUser(session + "_" + ANN).getAvgHR());
        assertTrue(db().sessionDetailsDAO().getHRListForUser(session, BOB).size() >= 40);
        assertEquals("150", text(cell(grid, "Ann L."), R.id.val2_TextView));
        assertEquals("83", text(cell(grid, "Ann L."), R.id.hrZone_TextView));
        assertEquals("120", text(cell(grid, "Bob R."), R.id.val2_TextView));
        saveScreen(grid, "hr_grid_mqtt");
    }
}
