/*
 * Collects heart-rate and cycling readings for the members of one training batch, either from
 * Bluetooth LE advertisements or from MQTT messages, and turns them into per-session database
 * rows. A caller binds to get the instance, which loads the batch in onBind, then calls
 * updateBatchList to register member devices and create cycleMachineUtil, then connect to start
 * whichever transport BaseActivity.IS_BLE selects. Each accepted reading goes through
 * insertHRInHashMap, which keeps the latest values per device address in scannedDataHashMap under
 * the instance lock. Periodic calls to startInsertInDB snapshot that map, update or create each
 * user's SessionResultEntity, and append a SessionDetailsEntity row. Each pass then runs
 * calculateCalories, which accumulates active time, calories, time in target and score, and sets
 * isPeakDetected. calculateAvgHR recomputes averages from the stored detail rows.
 */
package com.dralerio.grouptraining.grid.grid.services;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.util.SparseArray;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.app.BaseActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_details.SessionValuesPojo;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.grid.grid.util.MqResponse;
import com.dralerio.grouptraining.utils.CycleMachineUtil;
import com.dralerio.grouptraining.utils.calc.CalcParams;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import timber.log.Timber;

/**
 * All setup runs in onBind rather than in onCreate, so the injected DAOs, the MQTT client and the
 * collections exist only after a client has bound.
 */
public class GridScanService extends IntentService {
    @Inject
    UserDAO userDAO;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    SharedPreferences spfApp;
    @Inject
    SessionResultDAO sessionResultDAO;
    @Inject
    SessionDetailsDAO sessionDetailsDAO;
    /**
     * Returned from onBind so a bound caller can reach this instance through getService.
     */
    IBinder iBinder = new ScanBinder();
    MqttAndroidClient client;
    int qos;
    /**
     * Set in onBind to "/" followed by the stored trainer id, so an empty preference gives the
     * topic "/".
     */
    String topic;
    IMqttToken subToken;
    IMqttToken unsubToken;
    BluetoothLeScanner bluetoothLeScanner;
    ScanSettings scanSettings;
    BluetoothAdapter bluetoothAdapter;
    /**
     * Both ids come from the binding intent's extras and default to 0 when absent.
     */
    long batchID;
    long sessionID;
    /**
     * Holds colon-free addresses of both heart-rate devices and cycling sensors; membership here
     * filters BLE results and MQTT entries alike.
     */
    List<String> batchDevices;
    List<String> cyclingScencer;
    /**
     * Keyed by colon-free device address. A member with both a heart-rate device and a cycling
     * sensor appears under two keys with the same join row, which is why later loops deduplicate
     * by email.
     */
    HashMap<String, UBJoinEntity> ubJoinEntityHashMap;
    /**
     * Latest reading per device address, overwritten on each reading and only written inside the
     * synchronized insertHRInHashMap.
     */
    HashMap<String, ScannedDataVo> scannedDataHashMap;
    /**
     * Keyed by email and filled once in updateBatchList, so the periodic passes avoid a user
     * lookup per reading.
     */
    HashMap<String, UserEntity> userEntityHashMap;
    int batchTargetZone;
    long programId;
    int batchType;
    float calorieFactor;
    float scoreFactor;
    /**
     * Written on the main thread at the end of each calorie pass; true when at least one user's
     * zone was above 90 in that pass.
     */
    boolean isPeakDetected;
    boolean allowTimeInTarget;
    /**
     * Together with nextZone this forms the band (currentProgramZone, nextZone] used for time in
     * target; the defaults 0 and 60 match the default branch of setCurrentProgramZone.
     */
    int currentProgramZone;
    int nextZone;
    private Gson gson;
    private Type collectionType = new TypeToken<Collection<MqResponse>>() {
    }.getType();
    /**
     * The payload is converted to a string and parsed off the main thread by parseMqttResponse.
     */
    private IMqttMessageListener iMqttMessageListener = (mqTopic, msgs) -> parseMqttResponse(msgs.toString());
    CycleMachineUtil cycleMachineUtil;
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            BluetoothDevice bluetoothDevice = result.getDevice();
            if (bluetoothDevice == null) {
                return;
            }
            String address = bluetoothDevice.getAddress();
            // Colons are stripped because batchDevices and ubJoinEntityHashMap store addresses
            // without them.
            address = address.replace(":", "");
            String deviceName = bluetoothDevice.getName();

            // devices whose name contains "bk" are cycling sensors, handled in the branch below
            if (batchDevices.contains(address) && (deviceName == null || !deviceName.toLowerCase().contains("bk"))) {
                // The lookup cannot miss for a registered address, because updateBatchList adds
                // each address to batchDevices and ubJoinEntityHashMap together.
                String macAdd = ubJoinEntityHashMap.get(address).getEmail();
                SparseArray<byte[]> sparseArray = result.getScanRecord().getManufacturerSpecificData();
                // Records are parsed only when they carry exactly one manufacturer-specific entry;
                // any other count is ignored.
                if (sparseArray.size() == 1) {
                    byte manufactureData[] = sparseArray.valueAt(0);
                    int hrValue = CalcParams.getHRFromDevice(manufactureData);
                    // A zero result is dropped, so it neither overwrites the last value nor adds
                    // to hrCount.
                    if (hrValue == 0) {
                        return;
                    }
                    // The result id is the session id, an underscore and the member's email; for
                    // session 42 it is "42_" followed by the email. It becomes the primary key of
                    // the user's result row.
                    String userResultID = sessionID + "_" + macAdd;

                    // Cycling values are the latest that cycleMachineUtil holds for this email, or
                    // 0 when it has none. This needs updateBatchList to have created
                    // cycleMachineUtil before scanning starts.
                    insertHRInHashMap(address, deviceName, hrValue, macAdd, userResultID,
                            cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                    cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("interval") : 0,
                            cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                    cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("laps") : 0,
                            cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                    cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("rpm") : 0);
                }
            } else if (batchDevices.contains(address)) {
                if (cycleMachineUtil != null) {
                    SparseArray<byte[]> sparseArray = result.getScanRecord().getManufacturerSpecificData();
                    if (sparseArray.size() == 1) {
                        byte manufactureData[] = sparseArray.valueAt(0);
                        // Sensor data is recorded through the OnGetData listener given to
                        // CycleMachineUtil in updateBatchList, not in this callback.
                        cycleMachineUtil.parseCyclingData(manufactureData, bluetoothDevice);
                    }
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    public GridScanService() {
        super("GridScanService");
    }

    /**
     * Each bind re-runs injection and setup, including init, so all collected maps start empty
     * again.
     */
    @Override
    public IBinder onBind(Intent intent) {
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
        gson = new Gson();
        qos = 0;
        topic = "/" + spfApp.getString("trainer_id", "");
        String clientId = MqttClient.generateClientId();
        String server = "tcp://" + spfApp.getString("mqtt_server_url", "")
                + ":" + spfApp.getString("mqtt_server_port", "");
        Timber.d("kkk Mqtt Client ID: %s => %s", clientId, server);
        client = new MqttAndroidClient(this.getApplicationContext(), server,
                clientId);
        // Resets the target band to its default (0, 60] until setCurrentProgramZone is called.
        allowTimeInTarget = false;
        currentProgramZone = 0;
        nextZone = 60;

        batchID = intent.getLongExtra("batch_id", 0);
        sessionID = intent.getLongExtra("session_id", 0);
        // Scores count at full weight until setScoreFactor changes this factor.
        scoreFactor = 1;
        // init reads the batch by batchID, so batchID must be assigned first.
        init();
        return iBinder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d("kkk onDestroy");
        // cycleMachineUtil exists only after updateBatchList, hence the null check.
        if (cycleMachineUtil != null) {
            cycleMachineUtil.stopScanHr();
            cycleMachineUtil.closeConnections();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    /**
     * Replaces every collection with a new empty one and loads the batch's zone, program id and
     * type, which later drive scoring and the max-HR update. The batch for batchID must exist.
     * calorieFactor is fixed here whatever the batch activity type.
     */
    public void init() {
        userPresentList = new ArrayList<>();
        batchDevices = new ArrayList<>();
        cyclingScencer = new ArrayList<>();
        ubJoinEntityHashMap = new HashMap<>();
        scannedDataHashMap = new HashMap<>();
        userEntityHashMap = new HashMap<>();
        BatchEntity batchEntity = batchesDAO.getBatchByID(batchID);
        batchTargetZone = batchEntity.getBatchZone();
        programId = batchEntity.getProgramID();
        batchType = batchEntity.getBatchType();
        String caloryFactors[] = getResources().getStringArray(R.array.calorie_factor);
        int batchActType = batchEntity.getBatchActivityType();
        calorieFactor = 1.230f;
    }

    /**
     * Clears batchDevices but not the two maps, so keys from an earlier list stay in
     * ubJoinEntityHashMap and userEntityHashMap. Each member can add up to two addresses: the
     * heart-rate device and the cycling sensor. Each call also builds a new cycleMachineUtil.
     */
    public void updateBatchList(List<UBJoinEntity> ubJoinEntities) {
        batchDevices.clear();
        for (UBJoinEntity ubJoinEntity : ubJoinEntities) {
            String macAdd = ubJoinEntity.getEmail();
            if (ubJoinEntity.getDeviceMac() != null) {
                String mac = ubJoinEntity.getDeviceMac().replace(":", "");
                batchDevices.add(mac);
                ubJoinEntityHashMap.put(mac, ubJoinEntity);
            }
            if (ubJoinEntity.getCyclingScencer() != null) {
                batchDevices.add(ubJoinEntity.getCyclingScencer().replace(":", ""));
                ubJoinEntityHashMap.put(ubJoinEntity.getCyclingScencer().replace(":", ""), ubJoinEntity);
            }
            // Keyed by email, so a member with two devices is looked up once per call.
            userEntityHashMap.put(macAdd, userDAO.getUser(macAdd));
        }

        cycleMachineUtil = new CycleMachineUtil(getBaseContext(), new CycleMachineUtil.OnGetData() {
            @Override
            public void onReceive(Map<String, Long> data, String mac) {
                // Cycling updates are stored under the sensor's own address with hr 0 and an empty
                // name. Sensor entries in scannedDataHashMap therefore carry cycling values and a
                // zero heart rate.
                String userResultID = sessionID + "_" + ubJoinEntityHashMap.get(mac).getEmail();
                insertHRInHashMap(mac, "", 0, ubJoinEntityHashMap.get(mac).getEmail(),
                        userResultID,
                        data.get("interval"), data.get("laps"), data.get("rpm"));
            }
        }, ubJoinEntityHashMap);
    }

    public void setScoreFactor(float scoreFactor) {
        this.scoreFactor = scoreFactor;
    }

    public boolean isPeakDetected() {
        return isPeakDetected;
    }

    public void setAllowTimeInTarget(boolean allowTimeInTarget) {
        this.allowTimeInTarget = allowTimeInTarget;
    }

    /**
     * Maps a program zone to the band used for time in target and also replaces batchTargetZone
     * for score matching. For example, zone 4 gives (83, 91], so a zone value of 91 counts and 83
     * does not. Any value other than 2 to 5, such as 1 or 6, gives (0, 60].
     */
    public void setCurrentProgramZone(int programZone) {
        batchTargetZone = programZone;
        // These locals shadow the fields and are copied into them after the switch.
        int currentProgramZone;
        int nextZone;
        switch (programZone) {
            case 5:
                currentProgramZone = 91;
                nextZone = 100;
                break;
            case 4:
                currentProgramZone = 83;
                nextZone = 91;
                break;
            case 3:
                currentProgramZone = 70;
                nextZone = 83;
                break;
            case 2:
                currentProgramZone = 60;
                nextZone = 70;
                break;
            default:
                currentProgramZone = 0;
                nextZone = 60;
                break;
        }
        this.currentProgramZone = currentProgramZone;
        this.nextZone = nextZone;
    }

    /**
     * Both connect and disconnect read BaseActivity.IS_BLE at call time, so the flag must stay the
     * same between the two calls or the other transport is left running.
     */
    public void connect() {
        if (BaseActivity.IS_BLE) {
            connectBle();
        } else {
            connectMqtt();
        }
    }

    public void disconnect() {
        if (BaseActivity.IS_BLE) {
            disconnectBle();
        } else {
            disconnectMqtt();
        }
    }

    public void connectBle() {
        // Stopping any earlier scan first keeps repeated connect calls from leaving a scan running
        // with the same callback.
        disconnectBle();
        Timber.d("kkk Ble StartScan: " + sessionID + " ==> " + batchID);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        List<ScanFilter> filters = new ArrayList<>();
        // An empty filter matches every advertisement; selection happens in scanCallback through
        // batchDevices.
        ScanFilter scanFilter = new ScanFilter.Builder().build();
        filters.add(scanFilter);
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder();
        scanSettingsBuilder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        scanSettings = scanSettingsBuilder.build();
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        bluetoothLeScanner.startScan(filters, scanSettings, scanCallback);
    }

    public void disconnectBle() {
        Timber.d("kkk Ble StopScan");
        if (bluetoothLeScanner != null) {
            // stopScan is called only while the adapter is enabled.
            if (bluetoothAdapter.isEnabled()) {
                bluetoothLeScanner.stopScan(scanCallback);
            }
        }
    }

    /**
     * Connecting is asynchronous, and subscribing happens only in onSuccess, so messages arrive
     * only after both steps succeed. Automatic reconnect is enabled. Failures are logged and not
     * reported to the caller.
     */
    public void connectMqtt() {
        try {
            Timber.d("kkk connectMqtt");
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName("mqtt_user");
            options.setPassword("<MQTT_PASSWORD>".toCharArray());
            options.setAutomaticReconnect(true);
            Timber.d("kkk URL: %s", client.getServerURI());
            client.connect(options).setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("kkk MQTT connect onSuccess");
                    // We are connected
                    try {
                        Timber.d("kkk subscribe: " + topic + " => " + qos);
                        // Incoming messages on the trainer topic go to iMqttMessageListener and
                        // then to parseMqttResponse.
                        subToken = client.subscribe(topic, qos, iMqttMessageListener);
                    } catch (Exception e) {
                        Timber.d(e.toString());
                        Timber.e(e);
                    }
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.d("kkk MQTT connect onFailure");
                    Timber.e(exception);

                }
            });
            Timber.d("kkk MQTT connect called");
        } catch (Exception e) {
            Timber.d("ERROR in MQTT ");
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    void unsubscribe() {
        try {
            Timber.d("kkk unsubscribe");
            // The result is reported only through the token callback; exceptions thrown here are
            // logged and swallowed.
            unsubToken = client.unsubscribe(topic);
            unsubToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("kkk unsubscribe: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (Exception e) {
            Timber.d(e.toString());
            Timber.e(e);
        }

    }

    public void disconnectMqtt() {
        try {
            Timber.d("kkk disconnect");
            // Like unsubscribe, success or failure is only logged through the token callback.
            IMqttToken disconToken = client.disconnect();
            disconToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("kkk disconnect: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (MqttException e) {
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    /**
     * Expects a JSON array of MqResponse items and processes them on the computation scheduler.
     * The MAC from each entry is compared as-is with the colon-free batchDevices, so only entries
     * whose addresses carry no colons are accepted.
     */
    private void parseMqttResponse(String mqttMessage) {
        Completable.fromAction(() -> {
            ArrayList<MqResponse> list = gson.fromJson(mqttMessage, collectionType);

            Timber.d("kkk  =========================================================== ");
            for (MqResponse mqResponse : list) {
                String mac = mqResponse.getMac();
                if (!batchDevices.contains(mac))
                    continue;
                Timber.d(mqResponse.toString());
                String deviceName = mqResponse.getBleName();
                String rawData = mqResponse.getRawData();
                // Zero readings are skipped, as on the BLE path.
                int hrValue = CalcParams.getHRFromMqtt(rawData);
                if (hrValue == 0) {
                    continue;
                }
                // Uses the same cycling lookup as the BLE path, so it also relies on
                // updateBatchList having run.
                String macAdd = ubJoinEntityHashMap.get(mac).getEmail();
                String userResultID = sessionID + "_" + macAdd;

                insertHRInHashMap(mac, deviceName, hrValue, macAdd, userResultID,
                        cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("interval") : 0,
                        cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("laps") : 0,
                        cycleMachineUtil.cyclingDataByEmail.containsKey(macAdd) ?
                                cycleMachineUtil.cyclingDataByEmail.get(macAdd).get("rpm") : 0);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // Kept so the subscription can be disposed once it completes or fails.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Synchronized on the instance because writers run on the scan callback thread and the
     * computation scheduler, and startInsertInDB takes its snapshot under the same lock.
     */
    synchronized void insertHRInHashMap(String mac, String deviceName, int hrValue, String macAdd, String userResultID,
                           long interval, long laps, long rpm) {
        // An existing entry is reused so hrCount and hrTotal keep accumulating; readings of 120
        // then 130 leave hr 130, hrCount 2 and hrTotal 250.
        ScannedDataVo scannedDataVo = scannedDataHashMap.get(mac);
        if (scannedDataVo == null) {
            scannedDataVo = new ScannedDataVo();
        }
        scannedDataVo.macAddress = mac;
        scannedDataVo.deviceName = deviceName;
        scannedDataVo.hr = hrValue;
        scannedDataVo.email = macAdd;
        scannedDataVo.userResultID = userResultID;
        // Receipt time, later compared with the current time to detect silent devices.
        scannedDataVo.timeStamp = System.currentTimeMillis();
        scannedDataVo.hrCount++;
        scannedDataVo.hrTotal += hrValue;
        scannedDataVo.cyclingTimeStamp = interval;
        scannedDataVo.cyclingRoundCount = laps;
        scannedDataVo.cyclingRpm = rpm;
        scannedDataHashMap.put(mac, scannedDataVo);
        Log.e("scannedDataHashMap", "--" + scannedDataHashMap.size());
    }

    List<String> userPresentList;

    /**
     * Runs one pass per call. Each pass adds 1 to count here and, through calculateCalories, 1 to
     * activeTimeSeconds, so the caller's call rate sets how much time one pass stands for.
     */
    public void startInsertInDB() {

        io.reactivex.Completable.fromAction(() -> {
            List<Map.Entry<String, ScannedDataVo>> entries;
            // Copying the entries under the lock keeps the loop from iterating the map while
            // readings are being written into it.
            synchronized (this) {
                entries = new ArrayList<>(scannedDataHashMap.entrySet());
            }
            for (Map.Entry<String, ScannedDataVo> entry : entries) {
                long timeStamp = System.currentTimeMillis();
                ScannedDataVo scannedDataVo = entry.getValue();
                SessionResultEntity sessionResultEntity =
                        sessionResultDAO.getSessionDetailsForUser(scannedDataVo.userResultID);
                // A user's first reading only creates the result row with count 1; no detail row
                // is written for that pass.
                if (sessionResultEntity == null) {
                    sessionResultEntity = getNewSessionResultEntity(scannedDataVo,
                            timeStamp, userEntityHashMap.get(scannedDataVo.email));
                    sessionResultDAO.insert(sessionResultEntity);
                    userPresentList.add(scannedDataVo.userResultID);
                    continue;
                }

                // Rows whose session is off are left unchanged.
                if (!sessionResultEntity.isSessionOn()) {
                    Timber.e(sessionResultEntity.getEmail() + " ==> " + sessionResultEntity.isSessionOn());
                    continue;
                }

                // A device counts as disconnected when its last reading is more than 60 seconds
                // old and it has no cycling laps. A reading stamped 61000 ms ago with 0 laps marks
                // it disconnected; any nonzero lap count keeps it connected.
                if ((timeStamp - scannedDataVo.timeStamp) > (60 * 1000)
                        && Math.abs(scannedDataVo.cyclingRoundCount) < 1) {
                    sessionResultEntity.setIsConnected(false);
                    sessionResultDAO.update(sessionResultEntity);
                    continue;
                }

                sessionResultEntity.setIsConnected(true);
                sessionResultEntity.setDeviceMac(scannedDataVo.macAddress);
                sessionResultEntity.setDeviceName(scannedDataVo.deviceName);
                sessionResultEntity.setUserEndTime(timeStamp);
                sessionResultEntity.setLapRpm(scannedDataVo.cyclingRpm);
                sessionResultEntity.setCount(sessionResultEntity.getCount() + 1);
                sessionResultEntity.setLapCount(scannedDataVo.cyclingRoundCount);
                sessionResultEntity.setLapTimeCount(scannedDataVo.cyclingTimeStamp);
                // This stores the latest reading, not an average; calculateAvgHR later replaces it
                // with the average of the detail rows.
                sessionResultEntity.setAvgHR(scannedDataVo.hr);

                sessionResultDAO.update(sessionResultEntity);

                // One detail row per device per pass; calculateAvgHR derives average and peak
                // heart rate from these rows.
                SessionDetailsEntity sessionDetailsEntity = new SessionDetailsEntity();
                sessionDetailsEntity.setSessionID(sessionID);
                sessionDetailsEntity.setUserEmail(scannedDataVo.email);
                sessionDetailsEntity.setHrValue(scannedDataVo.hr);
                sessionDetailsEntity.setTimeStamp(timeStamp);
                sessionDetailsDAO.insert(sessionDetailsEntity);
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        // The calorie pass starts only after this database pass has finished, so
                        // it reads the rows just written.
                        calculateCalories();
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Builds the starting row for a user's first reading: count 1, one active second, zero
     * calories and scores, and session on.
     */
    private SessionResultEntity getNewSessionResultEntity(ScannedDataVo scannedDataVo,
                                                          long timeStamp, UserEntity userEntity) {
        SessionResultEntity sessionResultEntity = new SessionResultEntity();
        sessionResultEntity.setId(scannedDataVo.userResultID);
        sessionResultEntity.setSessionID(sessionID);
        sessionResultEntity.setEmail(scannedDataVo.email);
        sessionResultEntity.setAvgHR(scannedDataVo.hr);
        int hrZone = CalcParams.getAvgHRZone(userEntity, scannedDataVo.hr);
        sessionResultEntity.setAvgHRZone(hrZone);
        sessionResultEntity.setCount(1);
        sessionResultEntity.setIsConnected(true);
        sessionResultEntity.setDeviceMac(scannedDataVo.macAddress);
        sessionResultEntity.setDeviceName(scannedDataVo.deviceName);

        sessionResultEntity.setUserStartTime(timeStamp);
        sessionResultEntity.setActiveTimeSeconds(1);
        sessionResultEntity.setUserEndTime(timeStamp);
        sessionResultEntity.setCalories(0.0f);
        sessionResultEntity.setSessionOn(true);
        sessionResultEntity.setEffortScore(0);
        sessionResultEntity.setHrScore(0);
        return sessionResultEntity;
    }

    /**
     * Runs on the calling thread, including its DAO calls. Emails are deduplicated because one
     * member can appear under two device addresses.
     */
    public void calculateAvgHR() {

        List<String> handledUsers = new ArrayList<>();
        for (Map.Entry<String, UBJoinEntity> entry : ubJoinEntityHashMap.entrySet()) {
            UBJoinEntity ubJoinEntity = entry.getValue();
            String macAdd = ubJoinEntity.getEmail();
            if (handledUsers.contains(macAdd)) {
                continue;
            }
            handledUsers.add(macAdd);
            String userResultID = sessionID + "_" + macAdd;
            SessionResultEntity sessionResultEntity =
                    sessionResultDAO.getSessionDetailsForUser(userResultID);
            if (sessionResultEntity == null) {
                continue;
            }
            // Average and peak come from the detail rows stored for this session and email.
            SessionValuesPojo sessionDetailsEntity = sessionDetailsDAO.getHRPojoForUser(sessionID, macAdd);
            Timber.d("AVG HR: %s, %d", ubJoinEntity.getEmail(), sessionDetailsEntity.getAvgHR());
            sessionResultEntity.setAvgHR(sessionDetailsEntity.getAvgHR());
            UserEntity userEntity = userEntityHashMap.get(macAdd);
            int hrZone = CalcParams.getAvgHRZone(userEntity, sessionDetailsEntity.getAvgHR());
            sessionResultEntity.setAvgHRZone(hrZone);
            sessionResultDAO.update(sessionResultEntity);
            if (batchType == 6) {
                // For batch type 6 the user's max HR is set to the peak times 1.09, truncated; a
                // peak of 180 gives 196.2, stored as 196.
                userEntity.setMaxHr((int) (sessionDetailsEntity.getPeakHR() * 1.09f));
                userDAO.update(userEntity);
                Timber.d(userEntity.toString());
            }
        }

        // The upload is scheduled once after all users have been updated.
        if (batchType == 6) {
            WorkCreator workCreator = new WorkCreator(this);
            workCreator.uploadAllUsers();
        }
    }

    /**
     * Processes each connected user with an active session once per pass on the computation
     * scheduler. It adds one active second, this pass's calories, time in target and score, then
     * emits how many users had a zone above 90.
     */
    private void calculateCalories() {
        Observable.fromCallable(() -> {

                    int peakInSession = 0;
                    List<String> handledUsers = new ArrayList<>();
                    for (Map.Entry<String, UBJoinEntity> entry : ubJoinEntityHashMap.entrySet()) {
                        UBJoinEntity ubJoinEntity = entry.getValue();
                        String macAdd = ubJoinEntity.getEmail();
                        if (handledUsers.contains(macAdd)) {
                            continue;
                        }
                        handledUsers.add(macAdd);
                        UserEntity userEntity = userEntityHashMap.get(macAdd);
                        String userResultID = sessionID + "_" + macAdd;
                        SessionResultEntity sessionResultEntity =
                                sessionResultDAO.getSessionDetailsForUser(userResultID);
                        // Users without a row, with the session off, or marked disconnected by
                        // startInsertInDB are skipped and gain nothing this pass.
                        if (sessionResultEntity == null
                                || !sessionResultEntity.isSessionOn()
                                || !sessionResultEntity.isConnected()) {
                            continue;
                        }

                        sessionResultEntity.setActiveTimeSeconds(sessionResultEntity.getActiveTimeSeconds() + 1);

                        int avgHR = sessionResultEntity.getAvgHR();
                        // Calories for one unit at the stored heart rate, scaled by calorieFactor
                        // and added to the running total.
                        float cals = calorieFactor * CalcParams.getCalories(userEntity, avgHR, 1);
                        cals = cals + sessionResultEntity.getCalories();
                        sessionResultEntity.setCalories(cals);

                        int avgHRZone = CalcParams.getAvgHRZone(userEntity, avgHR);
                        if (avgHRZone > 90) {
                            peakInSession++;
                        }

                        sessionResultEntity.setAvgHRZone(avgHRZone);

                        if (allowTimeInTarget) {
                            // A zone counts as in target when currentProgramZone < zone <=
                            // nextZone; with the band (70, 83], a zone of 83 adds a second and a
                            // zone of 70 does not.
                            if (avgHRZone <= currentProgramZone || avgHRZone > nextZone) {
                                // outside the target band
                            } else {
                                sessionResultEntity.setTimeInTarget(sessionResultEntity.getTimeInTarget() + 1);
                            }
                        }
                        int currZoneAlt = CalcParams.getZone(avgHRZone);
                        // Batch zone 6 with program id 0 scores by CalcParams.getAcScore for the
                        // current zone. Otherwise a pass scores scoreFactor only when the zone
                        // digit appears in the batch zone's decimal text.
                        if (batchTargetZone == 6 && programId == 0) {
                            float acScore = scoreFactor * CalcParams.getAcScore(avgHRZone);
                            acScore=acScore+sessionResultEntity.getEffortScore();
                            sessionResultEntity.setEffortScore(acScore);
                            sessionResultEntity.setHrScore(acScore);
                        } else if (("" + batchTargetZone).contains("" + currZoneAlt)) {
                            float acScore = scoreFactor * 1;
                            acScore=acScore+sessionResultEntity.getEffortScore();
                            sessionResultEntity.setEffortScore(acScore);
                            sessionResultEntity.setHrScore(acScore);
                        }

                        // The row is saved only when calories are positive and the zone is between
                        // 1 and 99, or when the user has laps. Otherwise this pass's active
                        // second, calories and score are not stored.
                        if ((cals > 0 && (avgHRZone < 100 && avgHRZone > 0))
                                || sessionResultEntity.getLapCount() > 0) {
                            sessionResultDAO.update(sessionResultEntity);
                        }
                    }

                    return peakInSession;
                }
        ).subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new io.reactivex.Observer<Integer>() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        this.disposable = d;
                    }

                    @Override
                    public void onNext(Integer peakInSession) {
                        // Only the latest pass's count matters; a pass with no users above zone 90
                        // clears the flag.
                        isPeakDetected = (peakInSession > 0);
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }
                });
    }

    /**
     * Handed to bound clients so they can call the service's methods directly.
     */
    public class ScanBinder extends Binder {
        public GridScanService getService() {
            return GridScanService.this;
        }
    }

    /**
     * Latest state for one device address. The cycling fields hold the most recent values passed
     * to insertHRInHashMap, and cyclingRoundCount also decides whether a silent device counts as
     * disconnected.
     */
    public class ScannedDataVo {
        public String macAddress;
        public String deviceName;
        public int hr;
        public String email;
        public long timeStamp;
        public String userResultID;
        public int hrCount = 0;
        public int hrTotal = 0;
        public long cyclingTimeStamp = 0;
        public long cyclingRoundCount = 0;
        public long cyclingRpm = 0;
    }
}
