/*
 * Shows the add-device layout while binding to the AltBeacon BeaconManager for this activity's
 * lifetime: onCreate binds and onDestroy unbinds. After the beacon service connects,
 * onBeaconServiceConnect registers a monitor notifier and a range notifier. Both notifiers only
 * log region entry, exit and state changes, and the number of beacons ranged in a region. Nothing
 * else in the activity reads beacon data.
 */
package com.dralerio.grouptraining.scan.beacon;

import android.os.Bundle;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.BaseActivity;

import java.util.Collection;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

import timber.log.Timber;

public class BeaconSampleActivity extends BaseActivity implements BeaconConsumer {
    public static final String BEACON_LAYOUT = "";
    BeaconManager beaconManager;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_add_device);
        // The manager is per application, so the same instance is shared with any other consumer
        // in the process.
        beaconManager = BeaconManager.getInstanceForApplication(this);
        // Binding is asynchronous; the notifiers are added in onBeaconServiceConnect, which the
        // library calls once the service is ready.
        beaconManager.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Matches the bind in onCreate so the manager stops holding this activity as a consumer
        // once it is destroyed.
        beaconManager.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onBeaconServiceConnect() {

        beaconManager.addMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Timber.d("didEnterRegion: " + region.getBluetoothAddress());
            }

            @Override
            public void didExitRegion(Region region) {
                Timber.d("didExitRegion: " + region.getBluetoothAddress());
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                // state is the library's inside/outside value, logged as a raw int next to the
                // region's Bluetooth address.
                Timber.d("didDetermineStateForRegion: " + state + " ==> " + region.getBluetoothAddress());
            }
        });

        beaconManager.addRangeNotifier(new RangeNotifier() {
            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> collection, Region region) {
                // Only the count is logged; a region with no beacons in range logs 0.
                Timber.d("didRangeBeaconsInRegion: " + collection.size());
            }
        });

    }

    private void startBeaconMonitoring() {

    }

    private void stopBeaconMonitoring() {

    }
}
