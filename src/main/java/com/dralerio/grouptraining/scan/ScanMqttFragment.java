/*
 * Shows a screen for adding nearby devices to the saved list and removing saved ones. Candidates
 * come from two sources: a BLE scan filtered on one service UUID, and JSON lists that arrive over
 * MQTT on a topic built from the stored trainer id. Both sources put entries into scannedArrayList
 * after skipping MACs found in ignoreMacList. Saved devices come from DeviceDao live queries,
 * which refresh dbArrayList and rebuild the colon-free ignoreMacList. Tapping a scanned row
 * inserts it into the database. Tapping a saved row deletes it, unless a session is running or the
 * device is personal. onCreate builds the MQTT client, onViewCreated schedules the connect, and
 * onDestroy tears down the scan, subscription and connection.
 */
package com.dralerio.grouptraining.scan;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelUuid;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.grid.grid.util.MqResponse;
import com.dralerio.grouptraining.utils.AlertUtil;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
 * Serves as its own swipe-to-refresh listener, so a pull gesture calls onRefresh below.
 */
public class ScanMqttFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.savedDeviceCount_TextView)
    TextView savedDeviceCount_TextView;

    @BindView(R.id.dbDevices_RecyclerView)
    RecyclerView dbDevices_RecyclerView;

    @BindView(R.id.scannedDevices_RecyclerView)
    RecyclerView scannedDevices_RecyclerView;

    @BindView(R.id.scan_swipeToRefresh)
    SwipeRefreshLayout scan_swipeToRefresh;

    @Inject
    SharedPreferences spfApp;
    @Inject
    DeviceDao deviceDao;

    @Inject
    Context context;

    CleverTapEvents cleverTapEvents;

    SavedListAdapter dbListAdapter;
    ScanListAdapter scannedListAdapter;

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;
    private ScanSettings scanSettings;

    /**
     * Read from the arguments in onCreate. Every candidate entity is built with it, and addClicked
     * stamps it onto the entity again before the insert.
     */
    private boolean isDevicePersonal = false;
    /**
     * Set to true inside the insert action and reset 250 ms after the insert completes. While it
     * is true, addClicked ignores taps, so a quick double tap cannot insert twice.
     */
    private boolean deviceAdded = false;


    /**
     * Replaced wholesale by each live-query delivery, so the saved adapter always reads the list
     * the DAO delivered last.
     */
    List<DeviceEntity> dbArrayList;

    List<DeviceEntity> scannedArrayList;
    /**
     * MACs without colons that must not show up as candidates. It holds saved devices, devices
     * just tapped to add, and MQTT entries whose names are blank.
     */
    List<String> ignoreMacList;

    /**
     * Gson target type for one MQTT payload: a JSON array of MqResponse objects.
     */
    private Type collectionType;

    Gson gson;

    String topic;
    int qos;

    MqttAndroidClient client;

    /**
     * Posts the delayed connect. onDestroy clears its pending callbacks, so a connect that was
     * scheduled but has not run yet never fires after teardown.
     */
    private final Handler connectHandler = new Handler();

    /**
     * Stores the flag in the argument bundle, where onCreate reads it back with getArguments().
     */
    public static ScanMqttFragment newInstance(boolean isDevicePersonal) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDevicePersonal", isDevicePersonal);
        ScanMqttFragment addDeviceFragment = new ScanMqttFragment();
        addDeviceFragment.setArguments(bundle);
        return addDeviceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDevicePersonal = getArguments().getBoolean("isDevicePersonal", false);
        // The anonymous TypeToken subclass keeps the generic element type, which a plain class
        // literal cannot carry.
        collectionType = new TypeToken<Collection<MqResponse>>() {
        }.getType();

        ApplicationClass application = (ApplicationClass) requireActivity().getApplication();
        // Injection has to happen here, because spfApp and context are used on the next lines.
        application.getAppComponent().inject(this);

        cleverTapEvents = new CleverTapEvents(context);


        gson = new Gson();
        qos = 0;
        // A stored trainer id of 42 gives the topic "/42"; with no stored id the topic is just
        // "/".
        topic = "/" + spfApp.getString("trainer_id", "");
        String clientId = MqttClient.generateClientId();
        String serverURI = "tcp://" + spfApp.getString("mqtt_server_url", "") + ":" + spfApp.getString("mqtt_server_port", "");
        Timber.d("Mqtt Client ID: %s => %s", clientId, serverURI);
        // The client is only created here; no connection is made until connect runs from
        // onViewCreated.
        client = new MqttAndroidClient(context, serverURI, clientId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_device, container, false);

        ButterKnife.bind(this, view);
        BluetoothManager manager = (BluetoothManager) getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager.getAdapter();
        // The lists and adapters are built before the observers and the scan start, because both
        // of those write into these lists.
        ignoreMacList = new ArrayList<>();
        scannedArrayList = new ArrayList<>();
        scannedDevices_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scannedListAdapter = new ScanListAdapter();
        scannedDevices_RecyclerView.setAdapter(scannedListAdapter);

        dbArrayList = new ArrayList<>();
        dbDevices_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dbListAdapter = new SavedListAdapter();
        dbDevices_RecyclerView.setAdapter(dbListAdapter);
        dbDevices_RecyclerView.setClickable(false);

        // The observer is tied to the view lifecycle, so it stops delivering once the view is
        // destroyed.
        deviceDao.getLiveAllEntries().observe(getViewLifecycleOwner(), entryList -> {
            if (entryList != null) {
                dbArrayList = entryList;
                dbListAdapter.notifyDataSetChanged();

                int count = dbArrayList.size();
                // With 3 saved devices the label reads "(3)"; with none it is blank.
                savedDeviceCount_TextView.setText(count > 0 ? ("(" + count + ")") : "");
            }
        });

        // Each delivery rebuilds the whole list. MACs that were added elsewhere, such as
        // blank-name MQTT entries or just-added devices, therefore drop out unless the database
        // also holds them.
        deviceDao.getAllMacEntries().observe(getViewLifecycleOwner(), macEntries -> {
            if (macEntries != null) {
                // Saved MACs are kept without colons so they match the MQTT format
                ignoreMacList.clear();
                for (String mac : macEntries)
                    ignoreMacList.add(mac.replaceAll(":", ""));
            }
        });

        scan_swipeToRefresh.setOnRefreshListener(this);
        return view;
    }

    @OnClick(R.id.info_ImageView)
    public void showInstruction() {
        AlertUtil.showDialog(getContext(), getString(R.string.scane_device_instruction), null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The connect runs 500 ms after the view exists, while the BLE scan starts at once.
        connectHandler.postDelayed(this::connect, 500);
        startScan();
    }

    @Override
    public void onDestroy() {
        // Cancels the delayed connect if the fragment is destroyed within the first 500 ms.
        connectHandler.removeCallbacksAndMessages(null);
        stopScan();
        unsubscribe();
        disconnect();
        // Releases what the Android MQTT client registered with the context; this runs after
        // disconnect has been requested.
        client.unregisterResources();
        super.onDestroy();
    }


    @OnClick(R.id.backImagebutton)
    public void goBack() {
        requireActivity().finish();
    }


    @Override
    public void onRefresh() {
        // Only empties the candidate list; the BLE scan keeps running, so new callbacks and MQTT
        // messages fill the list again.
        scannedArrayList.clear();
        scannedListAdapter.notifyDataSetChanged();
        // The spinner is hidden after a fixed 2.5 s rather than when new results arrive.
        new Handler().postDelayed(() -> scan_swipeToRefresh.setRefreshing(false), 2500);
    }


    @OnClick(R.id.done_Text)
    public void doneClicked() {
        getActivity().onBackPressed();
    }


    public void connect() {

        try {
            Timber.d("connect");

            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            mqttConnectOptions.setUserName("YOUR_MQTT_USERNAME");
            mqttConnectOptions.setPassword("YOUR_MQTT_PASSWORD".toCharArray());

            // connect is asynchronous. subscribe is called only from onSuccess, so no subscription
            // is attempted before the connection is up. A failure is only logged and is not
            // retried.
            IMqttToken token = client.connect(mqttConnectOptions);
            token.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("onSuccess:");
                    subscribe();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (MqttException mqe) {
            Timber.e(mqe);
        }
    }

    public void startScan() {
        // Stopping first keeps an earlier scan from running alongside the new one with the same
        // callback.
        stopScan();
        // If Bluetooth is off, the method returns without scanning and leaves the list as it was.
        // startScan is called only from onViewCreated.
        if (!bluetoothAdapter.isEnabled())
            return;

        scannedArrayList.clear();
        scannedListAdapter.notifyDataSetChanged();

        Timber.d("startScan: ");
        scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        List<ScanFilter> bleScanFilters = new ArrayList<>();
        // 0x180D within the Bluetooth base UUID is the standard Heart Rate service, so only
        // devices that advertise it are reported.
        ScanFilter scanFilter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000180d-0000-1000-8000-00805f9b34fb"))
                .build();
        bleScanFilters.add(scanFilter);
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        bluetoothLeScanner.startScan(bleScanFilters, scanSettings, scanCallback);
    }

    private void stopScan() {
        // bluetoothLeScanner is null until the first startScan; the isEnabled check skips the stop
        // call when the adapter is off.
        if (bluetoothLeScanner != null && bluetoothAdapter.isEnabled())
            bluetoothLeScanner.stopScan(scanCallback);
    }

    private void subscribe() {
        try {
            Timber.d("subscribe: " + topic + " => " + qos);
            // Each message on the topic is handed to iMqttMessageListener, which parses it.
            client.subscribe(topic, qos, iMqttMessageListener);
        } catch (MqttException mqe) {
            Timber.e(mqe);
        }
    }

    void unsubscribe() {
        try {
            Timber.d("unsubscribe");
            // Like disconnect, this returns a token at once and reports its outcome later through
            // the callback. Any exception, not just MqttException, is caught and logged.
            IMqttToken unsubToken = client.unsubscribe(topic);
            unsubToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("unsubscribe: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    public void disconnect() {
        try {
            Timber.d("disconnect");
            // onDestroy calls this straight after unsubscribe, without waiting for the unsubscribe
            // to finish.
            IMqttToken disconToken = client.disconnect();

            disconToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("disconnect: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (MqttException mqe) {
            Timber.e(mqe);
        }
    }


    /**
     * Receives each BLE advertisement that matches the filter and adds the device once to the
     * candidate list, unless its MAC is ignored.
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (device == null) {
                Timber.d("onScanResult: NULL DEVICE");
                return;
            }
            // The flag is 1 when the name contains "bk" in any case, so "XBK-1" gives 1. A null
            // name gives 0.
            DeviceEntity scanned = new DeviceEntity(device.getAddress(), device.getName(), isDevicePersonal, device.getName() != null && device.getName().toLowerCase().contains("bk") ? 1 : 0);
            // The address is stripped of colons so it matches ignoreMacList, for example
            // "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
            if (ignoreMacList.contains(device.getAddress().replace(":", "")))
                return;


            // Duplicates are found with DeviceEntity.equals. Only new entries are appended, and
            // just that last row is announced to the adapter.
            if (!scannedArrayList.contains(scanned)) {
                Timber.d("onScanResult: " + device.getName() + " ==> " + device.getAddress());
                scannedArrayList.add(scanned);
                scannedListAdapter.notifyItemInserted(scannedArrayList.size() - 1);
            }
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            Timber.d("onBatchScanResults");
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            Timber.e("onScanFailed: %d", errorCode);
        }
    };


    /**
     * MQTT
     */


    private IMqttMessageListener iMqttMessageListener = (topic, message) -> {
        // The payload is turned into a string and parsed as a JSON array.
        parseMqttMessage(message.toString());
    };

    /**
     * Turns one MQTT payload into candidate entries. MACs from the payload are compared with
     * ignoreMacList exactly as sent. Both scheduler calls name the main thread, so the parsing and
     * list changes run there. The adapter is refreshed once after the whole array has been
     * processed. A payload that Gson cannot parse ends in onError, which logs it and leaves the
     * list unchanged.
     */
    private void parseMqttMessage(String message) {
        Completable.fromAction(() -> {
            ArrayList<MqResponse> mqRespRoots = gson.fromJson(message, collectionType);
            Timber.d(" =========================================================== ");
            for (MqResponse resp : mqRespRoots) {
                Timber.d(resp.toString());

                String mac = resp.getMac();
                if (ignoreMacList.contains(mac))
                    continue;
                String bleName = resp.getBleName();

                // An entry with no name is ignored, and so is its MAC for the rest of this list's
                // life. The next database delivery clears that.
                if (TextUtils.isEmpty(bleName)) {
                    ignoreMacList.add(mac);
                    continue;
                }

                // A name made only of spaces, such as "   ", is treated the same way as a missing
                // name.
                if (TextUtils.isEmpty(bleName.trim())) {
                    ignoreMacList.add(mac);
                    continue;
                }

                boolean isBkDevice = bleName.toLowerCase().contains("bk");
                DeviceEntity entity = new DeviceEntity(mac, bleName, isDevicePersonal, isBkDevice ? 1 : 0);

                // Duplicates are found with DeviceEntity.equals, just as in the BLE path.
                if (!scannedArrayList.contains(entity))
                    scannedArrayList.add(entity);
            }
        })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {
                        scannedListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                    }
                });


    }


    /**
     * Adapters
     */
    class ScanViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deviceName_TextView)
        TextView deviceName_TextView;
        @BindView(R.id.scanResult_Parent)
        ConstraintLayout scanResult_Parent;

        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        /**
         * Scanned rows never show the prime marker; only saved personal devices do.
         */
        ScanViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            primeImage_ImageView.setVisibility(View.INVISIBLE);
        }

        @OnClick(R.id.scanResult_Parent)
        public void addClicked() {

            // Blocks a second add while an insert is still running or within its 250 ms cool-down.
            if (deviceAdded)
                return;
            int position = getAdapterPosition();
            // A negative position means the row is no longer in the adapter, for example during
            // removal, so the tap is ignored.
            if (position < 0)
                return;

            DeviceEntity entity = scannedArrayList.get(position);
            ignoreMacList.add(entity.getDeviceMac());
            entity.setDevicePersonal(isDevicePersonal);
            // The insert and the event run on the io scheduler, and the list is updated on the
            // main thread. If the insert fails, onError does nothing and deviceAdded stays false.
            Completable.fromAction(() -> {

                deviceDao.insert(entity);
                cleverTapEvents.sendCustomEvent("Device Added", entity);
                deviceAdded = true;

            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // The entity is removed by equals, and the row is announced at this
                            // holder's current position.
                            scannedArrayList.remove(entity);
                            scannedListAdapter.notifyItemRemoved(ScanViewHolder.this.getAdapterPosition());

                            WorkCreator workCreator = new WorkCreator(requireActivity());
                            // The worker is toggled with true here on add, and with false in
                            // removeClicked on remove.
                            workCreator.toggleDeviceApiWorker(entity.getDeviceName(), entity.getDeviceMac(), true);
                            new Handler().postDelayed(() -> deviceAdded = false, 250);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        }
    }

    class SavedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deviceName_TextView)
        TextView deviceName_TextView;
        @BindView(R.id.scanResult_Parent)
        ConstraintLayout scanResult_Parent;
        @BindView(R.id.primeImage_ImageView)
        ImageView primeImage_ImageView;

        SavedViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            primeImage_ImageView.setVisibility(View.INVISIBLE);
        }

        @OnClick(R.id.scanResult_Parent)
        public void removeClicked() {

            // A shared static flag on BatchesActivity blocks every removal while a session runs.
            if (BatchesActivity.isSessionInProgress) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Cannot remove a device when session is in progress")
                        .setPositiveButton("Okay", (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .show();
                return;
            }

            int position = getAdapterPosition();
            if (position < 0)
                return;
            // The position indexes dbArrayList, the list the saved adapter binds from.
            DeviceEntity entity = dbArrayList.get(position);

            if (entity.isDevicePersonal()) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("Cannot remove this device as it is a Prime Device.")
                        .setPositiveButton("Okay", (dialog, which) -> dialog.dismiss())
                        .setCancelable(false)
                        .show();
            } else {
                WorkCreator workCreator = new WorkCreator(requireActivity());
                workCreator.toggleDeviceApiWorker(entity.getDeviceName(), entity.getDeviceMac(), false);

                // The MAC is removed as stored. The mac observer also rebuilds the list once the
                // delete reaches the database.
                ignoreMacList.remove(entity.getDeviceMac());
                cleverTapEvents.sendCustomEvent("Device Removed", entity);
                // No adapter call is needed; the live query delivers the shorter list and the
                // saved row disappears.
                deviceDao.delete(entity);
            }
        }

    }


    class ScanListAdapter extends RecyclerView.Adapter<ScanViewHolder> {
        @NonNull
        @Override
        public ScanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_scan_result, parent, false);
            return new ScanViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ScanViewHolder holder, int position) {
            // Positions map one-to-one onto scannedArrayList, which getItemCount also reports.
            DeviceEntity entity = scannedArrayList.get(position);
            String deviceName = entity.getDeviceName();

            holder.deviceName_TextView.setText(deviceName);
        }

        @Override
        public int getItemCount() {
            return scannedArrayList.size();
        }
    }

    class SavedListAdapter extends RecyclerView.Adapter<ScanMqttFragment.SavedViewHolder> {
        @NonNull
        @Override
        public ScanMqttFragment.SavedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.layout_scan_result, parent, false);
            return new ScanMqttFragment.SavedViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ScanMqttFragment.SavedViewHolder holder, int position) {
            DeviceEntity entity = dbArrayList.get(position);
            String deviceName = entity.getDeviceName();

            holder.deviceName_TextView.setText(deviceName);

            // The marker is set in both branches, because recycled holders may still show the
            // previous row's state.
            if (entity.isDevicePersonal())
                holder.primeImage_ImageView.setVisibility(View.VISIBLE);
            else
                holder.primeImage_ImageView.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return dbArrayList.size();
        }
    }

}
