/*
 * Lists nearby named Bluetooth LE devices and the devices saved in the local database, and lets
 * the user add a scanned device or remove a saved one. Two LiveData observers keep dbArrayList and
 * ignoreMacList in step with the DAO. The scan callback appends to scannedArrayList and skips any
 * MAC already saved. Both lists share one adapter class that reads these fields directly, so each
 * list change is followed by a notify call. Scanning starts when the view is created or on
 * pull-to-refresh, and stops when the view is destroyed.
 */
package com.dralerio.grouptraining.scan;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.utils.AlertUtil;
import com.dralerio.grouptraining.utils.clevertap.CleverTapEvents;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Bluetooth LE scan screen. Named devices nearby are listed for adding; saved devices are listed
 * below and can be removed. MACs are stored without colons, the form the grid compares against.
 */
public class ScanFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.savedDeviceCount_TextView)
    TextView savedDeviceCount_TextView;

    @BindView(R.id.dbDevices_RecyclerView)
    RecyclerView dbDevices_RecyclerView;

    @BindView(R.id.scannedDevices_RecyclerView)
    RecyclerView scannedDevices_RecyclerView;

    @BindView(R.id.scan_swipeToRefresh)
    SwipeRefreshLayout scan_swipeToRefresh;

    @Inject
    Context context;
    @Inject
    DeviceDao deviceDao;
    @Inject
    UserDAO userDAO;
    @Inject
    UBJoinDao ubJoinDao;

    CleverTapEvents cleverTapEvents;

    DeviceListAdapter scannedListAdapter;
    DeviceListAdapter dbListAdapter;

    /**
     * Filled only by onScanResult and cleared at each startScan, so it shows just the current
     * scan's finds.
     */
    List<DeviceEntity> scannedArrayList = new ArrayList<>();
    /**
     * The DAO observer replaces this reference wholesale rather than editing it. The adapter reads
     * the field on each bind, so it always sees the newest list.
     */
    List<DeviceEntity> dbArrayList = new ArrayList<>();
    /**
     * Holds colonless MACs of saved devices, plus any device whose insert is still running, so
     * neither appears among scan results.
     */
    List<String> ignoreMacList = new ArrayList<>();

    private BluetoothAdapter bluetoothAdapter;
    private BluetoothLeScanner bluetoothLeScanner;

    /**
     * Read from the arguments in onCreate and stamped onto every scanned entity, then stamped
     * again in addDevice.
     */
    private boolean isDevicePersonal = false;
    /**
     * Set while an insert runs so a second tap is ignored. It is reset on both success and error,
     * so a failed insert does not block later adds.
     */
    private boolean deviceAdded = false;

    public static ScanFragment newInstance(boolean isDevicePersonal) {
        Bundle bundle = new Bundle();
        // Keeping the flag in the arguments Bundle lets it survive the fragment being recreated.
        // onCreate reads it back with false as the default.
        bundle.putBoolean("isDevicePersonal", isDevicePersonal);
        ScanFragment scanFragment = new ScanFragment();
        scanFragment.setArguments(bundle);
        return scanFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the fragment to be created through newInstance, which sets the arguments this
        // reads.
        isDevicePersonal = getArguments().getBoolean("isDevicePersonal", false);

        ApplicationClass application = (ApplicationClass) requireActivity().getApplication();
        // Injection must come before the next line, because CleverTapEvents is built from the
        // injected context.
        application.getAppComponent().inject(this);

        cleverTapEvents = new CleverTapEvents(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_device, container, false);

        ButterKnife.bind(this, view);
        BluetoothManager manager = (BluetoothManager) requireActivity().getSystemService(Context.BLUETOOTH_SERVICE);
        // The adapter can be null on hardware without Bluetooth; startScan checks for that before
        // scanning.
        bluetoothAdapter = manager.getAdapter();

        scannedDevices_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scannedListAdapter = new DeviceListAdapter(false);
        scannedDevices_RecyclerView.setAdapter(scannedListAdapter);

        dbDevices_RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        dbListAdapter = new DeviceListAdapter(true);
        dbDevices_RecyclerView.setAdapter(dbListAdapter);

        // Room-style LiveData emits the full table on each change, so the list is swapped and
        // fully refreshed. With three devices the header shows "(3)", and with none it is blank.
        deviceDao.getLiveAllEntries().observe(getViewLifecycleOwner(), entryList -> {
            if (entryList != null) {
                dbArrayList = entryList;
                dbListAdapter.notifyDataSetChanged();

                int count = dbArrayList.size();
                savedDeviceCount_TextView.setText(count > 0 ? ("(" + count + ")") : "");
            }
        });

        // Rebuilds the ignore list from the stored MACs, stripping colons so "AA:BB:CC:DD:EE:FF"
        // becomes "AABBCCDDEEFF", the form onScanResult compares against. A MAC that addDevice
        // added early is replaced here once its row is stored.
        deviceDao.getAllMacEntries().observe(getViewLifecycleOwner(), macEntries -> {
            if (macEntries != null) {
                ignoreMacList.clear();
                for (String mac : macEntries)
                    ignoreMacList.add(mac.replace(":", ""));
            }
        });

        scan_swipeToRefresh.setOnRefreshListener(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts only after onCreateView has bound views and built the adapters, since startScan
        // notifies scannedListAdapter.
        startScan();
    }

    @Override
    public void onDestroyView() {
        // Stopping first keeps the callback from adding to the list and notifying an adapter whose
        // RecyclerView is being torn down.
        stopScan();
        super.onDestroyView();
    }

    @OnClick(R.id.query_icon)
    public void showInstruction() {
        AlertUtil.showDialog(getContext(), getString(R.string.scane_device_instruction), null);
    }

    @OnClick(R.id.goBack_ImageView)
    public void goBack() {
        requireActivity().finish();
    }

    @OnClick(R.id.done_Button)
    public void doneClicked() {
        // Done leaves through the activity's back handling, while the back icon finishes the
        // activity outright.
        requireActivity().onBackPressed();
    }

    @Override
    public void onRefresh() {
        // Clears the scanned list and scans again. The spinner is hidden after 2.5 seconds
        // whatever was found, but the scan itself keeps running.
        startScan();
        new Handler().postDelayed(() -> {
            if (scan_swipeToRefresh != null)
                scan_swipeToRefresh.setRefreshing(false);
        }, 2500);
    }

    public void startScan() {
        // Stopping first means repeated refreshes never leave two scans running on the same
        // callback.
        stopScan();
        scannedArrayList.clear();
        scannedListAdapter.notifyDataSetChanged();
        // With Bluetooth off or absent, the list is cleared and no scan starts.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled())
            return;

        Timber.d("startScan: ");
        // No filter: heart-rate straps and "bk" cycling sensors are both listed.
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        // An empty filter list makes the scanner report every advertiser.
        bluetoothLeScanner.startScan(new ArrayList<>(), scanSettings, scanCallback);
    }

    private void stopScan() {
        // The stop call is skipped when Bluetooth is off. The reference is dropped either way, so
        // the next startScan fetches a fresh scanner.
        if (bluetoothLeScanner != null && bluetoothAdapter.isEnabled())
            bluetoothLeScanner.stopScan(scanCallback);
        bluetoothLeScanner = null;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            if (device == null)
                return;
            String name = device.getName();
            // Unnamed devices cannot be told apart in the list, so they are left out.
            if (name == null || TextUtils.isEmpty(name.trim()))
                return;
            // Colons are stripped so this MAC matches the entries in ignoreMacList.
            String mac = device.getAddress().replace(":", "");
            if (ignoreMacList.contains(mac))
                return;

            // The type is 1 when the name contains "bk" in any letter case. For example,
            // "BK-Cycle" gives 1 and "HRM Pro" gives 0.
            DeviceEntity scanned = new DeviceEntity(mac, name, isDevicePersonal, name.toLowerCase().contains("bk") ? 1 : 0);
            // A device is reported many times during one scan. contains uses DeviceEntity's equals
            // to keep one row per device, and only a new row is inserted and notified.
            if (!scannedArrayList.contains(scanned)) {
                Timber.d("onScanResult: " + name + " ==> " + mac);
                scannedArrayList.add(scanned);
                scannedListAdapter.notifyItemInserted(scannedArrayList.size() - 1);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Timber.e("onScanFailed: %d", errorCode);
        }
    };

    private void addDevice(int position) {
        // A negative position means the tapped row no longer has an adapter position, so the tap
        // is dropped.
        if (deviceAdded || position < 0)
            return;
        deviceAdded = true;

        DeviceEntity entity = scannedArrayList.get(position);
        // The MAC is added to the ignore list right away, so results arriving while the insert
        // runs do not put the device back in the scanned list.
        ignoreMacList.add(entity.getDeviceMac());
        entity.setDevicePersonal(isDevicePersonal);
        // The insert and the event run on an io thread. List changes and the worker call run
        // afterwards on the main thread, where the adapter may be touched.
        Completable.fromAction(() -> {
            deviceDao.insert(entity);
            cleverTapEvents.sendCustomEvent("Device Added", entity);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Removes by object rather than by position, because the list may have shifted
                    // while the insert ran.
                    scannedArrayList.remove(entity);
                    scannedListAdapter.notifyDataSetChanged();

                    // Turns the device's API worker on once the row is stored. removeDevice turns
                    // it off with the same call and false.
                    new WorkCreator(context).toggleDeviceApiWorker(entity.getDeviceName(), entity.getDeviceMac(), true);
                    deviceAdded = false;
                }, e -> {
                    Timber.e(e);
                    deviceAdded = false;
                });
    }

    private void removeDevice(int position) {
        // Removal is refused during a session, and this is checked before the position or entity
        // is looked at.
        if (BatchesActivity.isSessionInProgress) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Cannot remove a device when session is in progress")
                    .setPositiveButton("Okay", (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
            return;
        }
        if (position < 0)
            return;

        DeviceEntity entity = dbArrayList.get(position);
        // A personal device cannot be removed from this screen, so the dialog explains that and
        // nothing changes.
        if (entity.isDevicePersonal()) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("Cannot remove this device as it is a Prime Device.")
                    .setPositiveButton("Okay", (dialog, which) -> dialog.dismiss())
                    .setCancelable(false)
                    .show();
            return;
        }

        // The worker is switched off and the MAC leaves the ignore list, so the device can show up
        // in scan results again. The delete then fires both DAO observers, which refresh the saved
        // list and rebuild the ignore list.
        new WorkCreator(context).toggleDeviceApiWorker(entity.getDeviceName(), entity.getDeviceMac(), false);
        ignoreMacList.remove(entity.getDeviceMac());
        cleverTapEvents.sendCustomEvent("Device Removed", entity);
        deviceDao.delete(entity);
    }

    class DeviceViewHolder extends RecyclerView.ViewHolder {
        TextView deviceName_TextView;
        ImageView primeImage_ImageView;

        DeviceViewHolder(@NonNull View itemView, boolean saved) {
            super(itemView);
            deviceName_TextView = itemView.findViewById(R.id.deviceName_TextView);
            primeImage_ImageView = itemView.findViewById(R.id.primeImage_ImageView);
            // getAdapterPosition is read when the tap happens, so it reflects the row's current
            // place even after earlier rows were removed.
            itemView.findViewById(R.id.scanResult_Parent).setOnClickListener(v -> {
                if (saved)
                    removeDevice(getAdapterPosition());
                else
                    addDevice(getAdapterPosition());
            });
        }
    }

    /**
     * One adapter class for both lists: the saved list marks personal (prime) devices and removes
     * on tap, the scanned list adds on tap.
     */
    class DeviceListAdapter extends RecyclerView.Adapter<DeviceViewHolder> {
        private final boolean saved;

        DeviceListAdapter(boolean saved) {
            this.saved = saved;
        }

        @NonNull
        @Override
        public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_scan_result, parent, false);
            return new DeviceViewHolder(itemView, saved);
        }

        @Override
        public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
            // Picks the list by the adapter's flag and reads the fields live, so a swapped
            // dbArrayList is seen without handing the adapter a new list.
            DeviceEntity entity = saved ? dbArrayList.get(position) : scannedArrayList.get(position);
            holder.deviceName_TextView.setText(entity.getDeviceName());
            // INVISIBLE rather than GONE keeps each row's layout the same whether or not the prime
            // mark shows.
            holder.primeImage_ImageView.setVisibility(saved && entity.isDevicePersonal() ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return saved ? dbArrayList.size() : scannedArrayList.size();
        }
    }
}
