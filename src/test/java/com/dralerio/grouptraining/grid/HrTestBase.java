package com.dralerio.grouptraining.grid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.recyclerview.widget.RecyclerView;


import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;


import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The live session as a trainer runs it: members and a batch stored as their screens store them, the
 * batch started from the batches tile, straps played by Robolectric's Bluetooth shadows, time moved a
 * second at a time. The grid package is instrumented so its clock (tick, timestamps, the 60 s silence)
 * is the test's; RxJava's timers follow it through a TestScheduler.
 */
@Config(instrumentedPackages = {"com.dralerio.grouptraining.grid"})
public abstract class HrTestBase extends AppTestBase {

    protected static final String ANN = "ann@x.com", BOB = "bob@x.com";
    protected static final String ANN_STRAP = "AA:BB:CC:DD:EE:01", BOB_STRAP = "AA:BB:CC:DD:EE:02";

    protected final TestScheduler rx = new TestScheduler();

    @Before
    public void bluetoothOn() {
        // bindService creates and binds the manifest's services (GridScanService, Paho's MqttService), as Android does.
        System.setProperty("robolectric.bindRealServices", "true");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @After
    public void resetRx() {
        System.clearProperty("robolectric.bindRealServices");
        RxJavaPlugins.reset();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** A member aged 40 (maximum HR 180), born dd/MM/yyyy as the member form stores it. */
    protected static void member(String email, String name, String gender, float kg) throws Exception {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.DAY_OF_YEAR, -(40 * 365 + 100));
        UserEntity u = new UserEntity();
        u.setEmail(email);
        u.setUserName(name);
        u.setDob(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(born.getTime()));
        u.setAge(40);
        u.setGender(gender);
        u.setWeight_kg(kg);
        db().userDAO().insert(u);
    }

    /** A batch held every day, with its target zone(s) and program (0: none). */
    protected static void batch(long id, String name, int zone, long programId) throws Exception {
        BatchEntity b = new BatchEntity();
        b.setBatchID(id);
        b.setBatchName(name);
        b.setBatchType(1);
        b.setBatchTiming("07:00_08:00");
        b.setBatchDays("0,1,2,3,4,5,6");
        b.setBatchZone(zone);
        b.setProgramID(programId);
        db().batchesDAO().insert(b);
    }

    /** A member in the batch with a strap (saved devices' MACs have no colons, as the scan screens store them). */
    protected static void join(long batchId, String email, String mac) throws Exception {
        UBJoinEntity j = new UBJoinEntity();
        j.setId(batchId + "_" + email);
        j.setBatchID(batchId);
        j.setTsId(batchId);
        j.setEmail(email);
        j.setDeviceMac(mac.replace(":", ""));
        db().ubJoinDoa().insert(j);
    }

    /** The batches tile, then the first batch's start: the grid activity it opens. */
    protected HRGridActivity startSession(HomeActivity home) throws Exception {
        home.findViewById(R.id.cardFour).performClick();
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(home)).setup().get();
        idle();
        RecyclerView list = batches.findViewById(R.id.batchList_RecyclerView);
        for (long end = System.currentTimeMillis() + 10000; list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end; idle()) {
            Thread.sleep(20); // the list is read off the main thread
        }
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.startSession_TextView).performClick();
        // In MQTT mode the start first asks to confirm the hub's address.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        if (confirm != null && confirm.isShowing()) confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent grid = awaitStartedActivity(batches);
        driveBackgroundWork();
        HRGridActivity activity = Robolectric.buildActivity(HRGridActivity.class, grid).setup().get();
        settle();
        return activity;
    }

    /** From here the app's background work runs as the test moves time: RxJava on the TestScheduler, Room's queries at once. */
    protected void driveBackgroundWork() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> rx);
        RxJavaPlugins.setIoSchedulerHandler(s -> rx);
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                new Handler(Looper.getMainLooper()).post(runnable);
            }

            @Override
            public boolean isMainThread() {
                return Looper.getMainLooper().isCurrentThread();
            }
        });
    }

    /** A strap's advertisement: name, heart-rate service, one manufacturer entry (company 0x0059) with the payload. */
    protected static ScanResult strap(String mac, String name, byte... payload) {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        raw.write(new byte[]{2, 0x01, 0x06, 3, 0x03, 0x0D, 0x18, (byte) (name.length() + 1), 0x09}, 0, 9);
        raw.write(name.getBytes(), 0, name.length());
        raw.write(new byte[]{(byte) (payload.length + 3), (byte) 0xFF, 0x59, 0x00}, 0, 4);
        raw.write(payload, 0, payload.length);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        return new ScanResult(device, ScanRecord.parseFromBytes(raw.toByteArray()), -60, SystemClock.elapsedRealtimeNanos());
    }

    /** Each result reaches every running scan whose filters it matches, as the Bluetooth stack delivers it. */
    protected static void advertise(ScanResult... results) {
        ShadowBluetoothLeScanner scanner = shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner());
        for (ScanResult r : results) {
            for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
                boolean match = scan.scanFilters().isEmpty();
                for (ScanFilter filter : scan.scanFilters()) match |= filter.matches(r);
                if (match) scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, r);
            }
        }
        idle();
    }

    /** Runs what is due now: the main looper and the Rx work it posts. */
    public void settle() {
        for (int i = 0; i < 6; i++) {
            rx.triggerActions();
            idle();
        }
    }

    /** Seconds pass one at a time; the straps given advertise every second. */
    protected void tick(int seconds, ScanResult... each) {
        for (int i = 0; i < seconds; i++) {
            advertise(each);
            rx.advanceTimeBy(1, TimeUnit.SECONDS);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            settle();
        }
    }


    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** The grid cell that shows the member's name (connected members come first). */
    protected static View cell(HRGridActivity a, String name) {
        RecyclerView grid = a.findViewById(R.id.grid_RecyclerView);
        grid.getAdapter().notifyDataSetChanged();
        layout(a.getWindow().getDecorView());
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = grid.findViewHolderForAdapterPosition(i).itemView;
            if (text(cell, R.id.deviceName_TextView).equals(name)) return cell;
        }
        throw new AssertionError("no grid cell for " + name);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void assertShows(String expected, View root, int id) {
        assertEquals(expected, text(root, id));
    }

    /** The entries of the popup menu now showing. */
    protected static ListView popupList() {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        while (!(content instanceof ListView)) content = ((ViewGroup) content).getChildAt(0);
        layout(content);
        return (ListView) content;
    }

    /** Taps the entry titled `title` of the popup menu now showing. */
    protected static void chooseFromPopup(String title) {
        ListView items = popupList();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) {
                items.performItemClick(items.getChildAt(i), i, items.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no menu entry " + title);
    }
}
