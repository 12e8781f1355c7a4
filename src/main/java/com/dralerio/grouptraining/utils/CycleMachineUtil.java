/*
 * Scans for BLE bike machines whose advertised name contains "BK", connects to those whose
 * colon-less MAC is in macAddresses and enables notifications on one characteristic. Each
 * notification is hex-encoded, and parseData pulls raw "laps" and "interval" counters from it.
 * These become per-rider totals plus an "rpm", the rider being the email that ubJoinEntityHashMap
 * gives for the MAC. The result is stored in cyclingDataByEmail and passed to onGetData;
 * parseCyclingData does the same for packets received elsewhere and shares the per-rider maps.
 * registerReciver starts scanning, stopScanHr stops it and closeConnections drops the links.
 */
package com.dralerio.grouptraining.utils;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CycleMachineUtil {
    public static final int REQUEST_ENABLE_LOCATION = 2;
    int REQUEST_LOCATION = 1;
    private int machine = 0;
    Context context;
    /**
     * Holds the last report per rider email. A rider missing here gets the baseline branch, so the
     * next packet is treated as that rider's first.
     */
    public HashMap<String, Map<String, Long>> cyclingDataByEmail = new HashMap<>();
    /**
     * Open GATT links, added on connect and removed on disconnect or by closeConnections.
     */
    List<BluetoothGatt> bluetoothGatts = new ArrayList<>();
    /**
     * Summed interval per rider email, grown by each packet's raw increase; this total is what
     * gets reported as "interval". lapCount below does the same for laps, but only in
     * parseCyclingData.
     */
    Map<String, Long> intervalTotals = new HashMap<>();
    Map<String, Long> lapCount = new HashMap<>();
    /**
     * Last raw interval per rider email, used to work out the next packet's increase. lastLaps
     * below does the same for laps, only in parseCyclingData.
     */
    Map<String, Long> lastInterval = new HashMap<>();
    Map<String, Long> lastLaps = new HashMap<>();
    /**
     * Colon-less MACs with a connection requested and not yet disconnected, so repeated scan
     * results don't open a second link.
     */
    List<String> connectingAddresses = new ArrayList<>();

    /**
     * Colon-less MACs to connect to automatically. The three-argument constructor leaves this
     * empty, so scanning then only fills cycleDeviceList.
     */
    List<String> macAddresses = new ArrayList<>();
    public static final String ROAR_MACHINE_IP = "00002a5b-0000-1000-8000-00805f9b34fb";

    public interface OnGetData {
        void onReceive(Map<String, Long> data,String ed);
    }

    OnGetData onGetData;
    String roarDeviceAddress = "";

    MutableLiveData<List<BluetoothDevice>> cycleDeviceList = new MutableLiveData<List<BluetoothDevice>>(new ArrayList<BluetoothDevice>());

    public MutableLiveData<List<BluetoothDevice>> getCycleDeviceListLive() {
        return cycleDeviceList;
    }

    /**
     * Maps a colon-less MAC to the join row whose email keys all per-rider state, so every
     * connected MAC needs an entry here.
     */
    HashMap<String, UBJoinEntity> ubJoinEntityHashMap;

    ScanCallback scanCallbackRoar = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice bluetoothDevice = result.getDevice();
            try {
                // An unnamed device makes this call throw, and the empty catch below drops it.
                bluetoothDevice.getName().toUpperCase();

                if (bluetoothDevice.getName() == null || bluetoothDevice.getName().toUpperCase().contains("BK") == false) {

                    return;
                }

                // The list is not de-duplicated: every scan result for the same machine appends it
                // again.
                List<BluetoothDevice> devices = cycleDeviceList.getValue();
                devices.add(bluetoothDevice);
                cycleDeviceList.postValue(devices);
                if(macAddresses!=null) {
                    if (macAddresses.contains(bluetoothDevice.getAddress().replace(":", ""))
                            && !connectingAddresses.contains(bluetoothDevice.getAddress().replace(":", ""))) {
                        connectingAddresses.add(bluetoothDevice.getAddress().replace(":", ""));
                        setConnection(bluetoothDevice);
                    }
                }
            } catch (Exception e) {
            }


        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    public CycleMachineUtil(Context context, OnGetData onGetData,HashMap<String,UBJoinEntity> ubJoinEntityHashMap) {
        this.context = context;
        this.onGetData = onGetData;
        this.ubJoinEntityHashMap = ubJoinEntityHashMap;
    }


    public CycleMachineUtil(Context context, OnGetData onGetData, List<String> macAddresses, HashMap<String,UBJoinEntity> ubJoinEntityHashMap) {
        this.context = context;
        this.onGetData = onGetData;
        this.macAddresses = macAddresses;
        this.ubJoinEntityHashMap = ubJoinEntityHashMap;

    }


    public void setOnGetData(OnGetData onGetData) {
        this.onGetData = onGetData;
    }


    /**
     * Returns true only when an LE scan has started. Location being off, a missing location
     * permission or an absent LE scanner each give false.
     */
    public boolean registerReciver(String bluetoothDevice) {

        stopScanHr();
        if (bluetoothDevice != null) {
            // The argument is only stored and used to cancel classic discovery; a null skips both.
            roarDeviceAddress = bluetoothDevice;
            BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
            bluetooth.cancelDiscovery();

        }
        if (locationIsOn()) {
            if (checkRequiredPermissions()) {
                List<ScanFilter> scanFilters = new ArrayList<ScanFilter>();
                // A filter with no criteria matches any device, so the name check in
                // scanCallbackRoar does the selecting.
                ScanFilter buildFilter = new ScanFilter.Builder().build();
                scanFilters.add(buildFilter);
                ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(2).build();


                BluetoothLeScanner leScanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
                if (leScanner == null) {
                    return false;
                }
                leScanner.startScan(scanFilters, scanSettings, scanCallbackRoar);

                return true;

            }
        } else {
            showEnableLocationDialog();
        }

        return false;
    }

    private void showEnableLocationDialog() {
    }

    /**
     * Location counts as on only when both the GPS and the network provider are enabled; a
     * provider whose check throws counts as off.
     */
    private boolean locationIsOn() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
        }
        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e2) {
        }
        if (!gpsEnabled || !networkEnabled) {
            return false;
        }
        return true;
    }

    /**
     * Opens a GATT link with autoConnect false and a callback of its own that captures device. The
     * device's colon-less MAC keys every lookup in these callbacks.
     */
    public void setConnection(BluetoothDevice device) {

        {
            BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                    super.onConnectionStateChange(gatt, status, newState);


                    if (newState == BluetoothProfile.STATE_CONNECTED) {
                        bluetoothGatts.add(gatt);
                        gatt.discoverServices();
                    } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                        // Freeing the MAC lets a later scan result connect again, as long as the
                        // MAC is still in macAddresses.
                        connectingAddresses.remove(device.getAddress().replace(":", ""));
                        bluetoothGatts.remove(gatt);
                        gatt.close();
                    }
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                    super.onServicesDiscovered(gatt, status);
                    // Once the MAC is removed here, later scan results no longer reconnect this
                    // machine, even after a disconnect frees it from connectingAddresses.
                    macAddresses.remove(device.getAddress().replace(":", ""));
                    for (BluetoothGattService bluetoothGattService : gatt.getServices()) {

                        if (bluetoothGattService.getUuid().toString().contains("00001816-0000-1000-8000-00805f9b34fb")) {
                            for (BluetoothGattCharacteristic characteristic : bluetoothGattService.getCharacteristics()) {

                                if (characteristic.getUuid().toString().equals(ROAR_MACHINE_IP)) {
                                    notifyBLE(characteristic, gatt, true);
                                }
                            }
                            // Only the first service whose UUID contains this string is searched.
                            break;
                        }
                    }
                }

                @Override
                public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                    super.onCharacteristicChanged(gatt, characteristic);
                    byte[] bytDrop = characteristic.getValue();
                    String hexResponse = bytesToHex(bytDrop);
                    Map<String,Long> data = parseData(new StringBuffer(hexResponse));

                    long rpm;

                    // A rider already in cyclingDataByEmail is past the baseline packet, and map
                    // is that rider's previous report.
                    if (cyclingDataByEmail.containsKey(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail())) {
                        Map<String, Long> map = cyclingDataByEmail.get(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail());
                        // A raw interval below start_interval is taken as the counter starting
                        // over: start_interval is reset and the raw value itself is added to the
                        // total.
                        if(map.get("start_interval")==null || data.get("interval")<map.get("start_interval")) {
                            map.put("start_interval",data.get("interval"));
                            intervalTotals.put(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), getOrDefault(intervalTotals, ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), 0l) + data.get("interval"));
                        }
                        else
                        {
                            // Otherwise the total grows by the increase since lastInterval; for
                            // example, last 1000 and now 1500 adds 500.
                            intervalTotals.put(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), getOrDefault(intervalTotals, ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), 0l) + (data.get("interval") - getOrDefault(lastInterval, ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail())));
                        }

                        // In this path laps is reported relative to start_laps instead of being
                        // summed like interval.
                        data.put("laps",data.get("laps")-map.get("start_laps"));
                        lastInterval.put(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail() ,data.get("interval"));
                        data.put("interval",getOrDefault(intervalTotals, ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(),0L));

                        data.put("start_laps",map.get("start_laps"));
                        data.put("start_interval",map.get("start_interval"));

                        long old = map.get("laps");
                        long new1 = data.get("laps");

                        // Example: a previous report of laps 10 and interval 2048, and now laps 12
                        // and interval 3072, gives 2 * 60 * 1024 / 1024 = 120. An unchanged
                        // interval divides by zero, and the catch sets rpm to 0.
                        try {
                            rpm = (new1 - old) * 60 * 1024
                                    / (data.get("interval") - map.get("interval"));

                            rpm = rpm < 0 ? rpm * -1 : rpm;
                        } catch (Exception e) {
                            rpm = 0;
                            e.printStackTrace();
                        }

                    } else {
                        // Baseline packet: the raw counters become start_laps and start_interval,
                        // and the rider is reported at zero laps, zero interval and zero rpm.
                        data.put("start_laps",data.get("laps"));
                        data.put("start_interval",data.get("interval"));
                        lastInterval.put(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), data.get("interval"));

                        data.put("laps", 0l);
                        data.put("interval", 0l);

                        rpm = 0;
                    }
                    // Values over 400 are divided by 100, so 12000 becomes 120.
                    if (rpm > 400) {
                        rpm = rpm/100;
                    }
                    data.put("rpm", rpm);

                    cyclingDataByEmail.put(ubJoinEntityHashMap.get(device.getAddress().replace(":", "")).getEmail(), data);

                    if (onGetData != null) {
                        onGetData.onReceive(data,device.getAddress().replace(":", ""));
                    }


                }
            };

            device.connectGatt(context, false, bluetoothGattCallback);
        }

    }
    /**
     * Runs the same per-rider pipeline for a raw packet from machine, except that laps, like
     * interval, is summed from raw increases into lapCount. Returns without reporting when
     * parseData yields no "interval".
     */
    public void parseCyclingData(byte[] bytDrop, BluetoothDevice machine) {
        String hexResponse = bytesToHex(bytDrop);
        String deviceAddress = "";
        Map<String,Long> data = parseData(new StringBuffer(hexResponse));
        if(!data.containsKey("interval")){
            return;
        }

        UBJoinEntity u =

                ubJoinEntityHashMap.get(machine.getAddress().replace(":", ""));
        // machine's MAC must be in ubJoinEntityHashMap, because the email found there keys all the
        // state below.
        deviceAddress = u.getEmail();


        long rpm;

        if (cyclingDataByEmail.containsKey(deviceAddress)) {
            Map<String, Long> map = cyclingDataByEmail.get(deviceAddress);
            // A raw value below the last one is taken as a counter restart and added whole; for
            // example, last 65000 and now 500 adds 500. Otherwise the difference is added. Laps
            // below are handled the same way.
            if(data.get("interval")<getOrDefault(lastInterval, deviceAddress)) {
                intervalTotals.put(deviceAddress, getOrDefault(intervalTotals, deviceAddress, 0l) + data.get("interval"));
            }
            else
            {
                intervalTotals.put(deviceAddress, getOrDefault(intervalTotals, deviceAddress, 0l) + (data.get("interval") - getOrDefault(lastInterval, deviceAddress)));
            }

            if(data.get("laps")<getOrDefault(lastLaps, deviceAddress)) {
                lapCount.put(deviceAddress, getOrDefault(lapCount, deviceAddress, 0l) + data.get("laps"));
            }
            else {
                lapCount.put(deviceAddress, getOrDefault(lapCount, deviceAddress, 0l) + (data.get("laps") - getOrDefault(lastLaps, deviceAddress)));
            }
            lastInterval.put(deviceAddress, data.get("interval"));
            lastLaps.put(deviceAddress, data.get("laps"));
            data.put("laps",lapCount.get(deviceAddress));
            data.put("interval",getOrDefault(intervalTotals, deviceAddress, 0L));

            data.put("start_laps",map.get("start_laps"));
            data.put("start_interval",map.get("start_interval"));

            // old and new1 are the previous and the current summed laps, so the rpm formula
            // matches the one in onCharacteristicChanged.
            long old = map.get("laps");
            long new1 = data.get("laps");

            try {
                rpm = (new1 - old) * 60 * 1024
                        / (data.get("interval") - map.get("interval"));

                rpm = rpm < 0 ? rpm * -1 : rpm;
            } catch (Exception e) {
                rpm = 0;
                e.printStackTrace();
            }

        } else {
            // First packet for this rider: the raw counters are saved as both start and last
            // values, and zeros are reported.
            data.put("start_laps",data.get("laps"));
            data.put("start_interval",data.get("interval"));
            lastInterval.put(deviceAddress, data.get("interval"));
            lastLaps.put(deviceAddress, data.get("laps"));

            data.put("laps", 0l);
            data.put("interval", 0l);

            rpm = 0;
        }
        if (rpm > 400) {
            rpm = rpm/100;
        }
        data.put("rpm", rpm);

        cyclingDataByEmail.put(deviceAddress, data);

        if (onGetData != null) {
            onGetData.onReceive(data,machine.getAddress().replace(":", ""));
        }

    }

    /**
     * Prepends "1000" to hexResponse, changing it in place, then reads laps from packet bytes 2, 1
     * and 0 followed by "00", and interval from bytes 4 then 3. Example: "0A0B0C0D0E" gives laps
     * "0C0B0A00" and interval "0E0D" = 3597.
     */
    public Map<String,Long> parseData(StringBuffer hexResponse) {
        Log.e("hexResponse","--"+hexResponse);
        hexResponse.insert(0, "1000");
        Map<String,Long> dataToSend = new HashMap<>();
        try {
            dataToSend.put("laps",toLittleEndian(hexResponse.substring(8, 10) + hexResponse.substring(6, 8) + hexResponse.substring(4, 6) + hexResponse.substring(2, 4)));
            dataToSend.put("interval", toLittleEndian(hexResponse.substring(12, 14) + hexResponse.substring(10, 12)));
        } catch (Exception e1) {
            // Reached when the string is too short for the first layout, or when the eight-digit
            // laps is above what Integer.parseInt accepts. Laps then becomes packet byte 0
            // followed by "00", and interval becomes bytes 2 then 1; for example, "0A0B0C" gives
            // laps 2560 and interval 3083. If this also fails, the map can lack either key.
            try {
                dataToSend.put("laps", toLittleEndian(hexResponse.substring(4, 6) + hexResponse.substring(2, 4)));
                dataToSend.put("interval", toLittleEndian(hexResponse.substring(8, 10) + hexResponse.substring(6, 8)));
            } catch (Exception e2) {
            }
        }
        return dataToSend;
    }

    private void notifyBLE(BluetoothGattCharacteristic notifyCharacteristic, BluetoothGatt bluetoothGatt, boolean notificationValue) {
        bluetoothGatt.setCharacteristicNotification(notifyCharacteristic, notificationValue);
        try {
            // Only the first descriptor is written. A characteristic with no descriptors throws
            // here and keeps just the local notification flag.
            BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) notifyCharacteristic.getDescriptors().get(0);
            if (descriptor == null) {
                return;
            }
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            bluetoothGatt.writeDescriptor(descriptor);
        } catch (Exception e) {
        }
    }

    /**
     * Parses the hex text as it stands, so the caller sets the byte order; anything above
     * 0x7FFFFFFF, such as "80000000", throws NumberFormatException.
     */
    public static long toLittleEndian(final String byteStr) {
        String temp = byteStr.trim();
        return Integer.parseInt(temp, 16);

    }

    /**
     * Produces two upper-case digits per byte, negative bytes included; a null array yields an
     * empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        String dataHex = "";

        try {
            for (byte b : bytes) {
                dataHex += String.format("%02X", b);
            }
        } catch (Exception e) {
        }
        return dataHex;
    }

    private boolean checkRequiredPermissions() {
        String[] permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_ADMIN"};
        // True below API 23, or when both coarse and fine location are granted, that is, when
        // checkSelfPermission returns 0 for each.
        if (Build.VERSION.SDK_INT < 23 || (context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == 0 && context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == 0)) {
            return true;
        }
        return false;
    }

    public void stopScanHr() {
        try {
            // Errors such as a missing adapter or scanner are swallowed, so this can be called
            // when nothing is scanning.
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
            BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().stopScan(scanCallbackRoar);
        } catch (Exception e) {
        }
    }


    /**
     * Disconnects and releases every machine connected so far, at the end of the session.
     */
    public void closeConnections() {
        // Looping over a copy keeps the loop valid if onConnectionStateChange removes a gatt from
        // bluetoothGatts meanwhile.
        for (BluetoothGatt gatt : new ArrayList<>(bluetoothGatts)) {
            gatt.disconnect();
            gatt.close();
        }
        bluetoothGatts.clear();
    }

    /**
     * Returns 0 for a missing key, and also when the lookup throws, for example on a null map or a
     * null stored value.
     */
    public static long getOrDefault(Map<String, Long> map, String key) {
        try {
            if (!map.containsKey(key)) {
                return 0L;

            } else return map.get(key);
        } catch (Exception e) {
        }
        return 0L;
    }

    public static long getOrDefault(Map<String, Long> map, String key, long defaultValue) {
        try {
            if (!map.containsKey(key)) {
                return defaultValue;
            } else
                return map.get(key);
        } catch (Exception e) {
        }
        return defaultValue;
    }

}
