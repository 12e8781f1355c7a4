/*
 * Starts BeaconSampleActivity with BLE reported as present and checks that the application-wide
 * AltBeacon manager ends up with one monitoring and one ranging notifier.
 */
package com.dralerio.grouptraining.scan.beacon;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import com.dralerio.grouptraining.AppTestBase;

import org.altbeacon.beacon.BeaconManager;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** BeaconSampleActivity, started by intent on a BLE device: binds AltBeacon and registers its notifiers. */
public class BeaconSampleActivityTest extends AppTestBase {

    @Test
    public void registersNotifiersWhenBeaconServiceConnects() throws Exception {
        // The BLE feature flag is set before the activity is built, so it is seen at creation.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BeaconSampleActivity.class);
        BeaconSampleActivity activity = Robolectric.buildActivity(BeaconSampleActivity.class, intent).setup().get();
        idle();

        // getInstanceForApplication returns the application-wide manager, so the activity's
        // registrations are visible here.
        BeaconManager manager = BeaconManager.getInstanceForApplication(activity);
        assertEquals(1, manager.getMonitoringNotifiers().size());
        assertEquals(1, manager.getRangingNotifiers().size());
        saveScreen(activity, "beacon_sample");
    }
}
