/*
 * Runs the live workout room end to end under Robolectric, against a local MQTT broker and a local
 * HTTP backend. A trainer signs in and a live batch is stored both here and on the server. The
 * server's batch id names the room and also the MQTT topic on which the test client publishes
 * members' values. The room's timer and message handling run on RxJava's computation scheduler,
 * which openRoom swaps for a TestScheduler that await triggers and the tests advance. Each test
 * opens the room, publishes members, reads the rankings from laid-out RecyclerView rows, and
 * checks what is stored locally, sent as notifications or uploaded.
 */
package com.dralerio.grouptraining.live_workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.sessions.SessionResultActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The live workout room, from the batch list to the uploaded results, and the rules it rests on. */
public class LiveRoomTest extends AppTestBase {

    /**
     * The three members liveBatch stores; a stranger's email is used where a member not stored
     * here is needed.
     */
    private static final String ANN = "ann.live@example.com", BOB = "bob.live@example.com", CY = "cy.live@example.com";

    /** The timer and the members' messages run on RxJava's computation scheduler: a clock the test turns. */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Publishes members' values as a member's app would, over its own connection to the broker.
     */
    private MqttClient member;
    /**
     * Set by liveBatch from the home screen's database; the tests read stored sessions and results
     * through it.
     */
    private RoomDBHelper db;
    /**
     * The server's id for the batch, set by liveBatch; it is the room name, the invites' batch id
     * and, after a leading slash, the MQTT topic.
     */
    private String mongoId;

    @Before
    public void broker() throws Exception {
        // The broker is started and the view model's static URL pointed at it before any room is
        // built, so rooms in the test connect locally.
        startBroker();
        LiveRankingViewModel.MQTT_BROKER_URL = "tcp://127.0.0.1:" + MQTT_PORT;
        member = new MqttClient("tcp://127.0.0.1:" + MQTT_PORT, MqttClient.generateClientId(), new MemoryPersistence());
        member.connect();
    }

    @After
    public void stopClock() throws Exception {
        member.disconnect();
        // Clears the computation scheduler handler that openRoom installs, so the TestScheduler
        // doesn't carry over into other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void liveWorkoutFromBatchListToUploadedResults() throws Exception {
        HomeActivity home = signInToHome("trainer.live@example.com");
        long batchId = liveBatch(home);
        // Ann accepts with a device MAC and Bob with none; only Ann is expected to be notified.
        invite(batchId, ANN, "C4:7C:8D:6A:11:01");
        invite(batchId, BOB, null);

        home.findViewById(R.id.cardFour).performClick();
        // The batch list is built from the intent the home card started, so it runs as a real
        // activity.
        BatchesActivity batches = Robolectric.buildActivity(BatchesActivity.class, awaitStartedActivity(home)).setup().get();
        RecyclerView list = batches.findViewById(R.id.batchList_RecyclerView);
        // The list fills after its query, so the first row is awaited rather than read at once.
        View row = await(() -> row(list, 0));
        assertEquals("Live HIIT", ((TextView) row.findViewById(R.id.batchName_TextView)).getText().toString());
        saveScreen(batches, "batch_list");
        row.findViewById(R.id.startSession_TextView).performClick();
        Intent live = awaitStartedActivity(batches);

        // The invitee with a device hears that the session started; the one without doesn't.
        await(() -> {
            // Runs queued work, which sends the session-start notification, until the server has
            // recorded one.
            awaitWork();
            return backend.records("notifications").isEmpty() ? null : true;
        });
        List<JsonObject> sent = backend.records("notifications");
        assertEquals(1, sent.size());
        assertEquals(ANN, sent.get(0).get("email").getAsString());
        assertEquals("Live Session Started", sent.get(0).get("title").getAsString());

        LiveRoomActivity room = openRoom(live);
        saveScreen(room, "live_room");
        // Ann's message is retained and awaited on screen first, so the room is known to be
        // subscribed before Bob's unretained QoS 0 message goes out.
        publish(ANN, "Ann Lee", 150, 80, 12.5f, 3.1f, true);
        await(() -> names(room).size() == 1 ? true : null);
        publish(BOB, "Bob Roy", 160, 85, 20f, 4.2f, false);
        // Bob's 20 calories beat Ann's 12.5 under the first filter, which ranks by calories.
        assertEquals(List.of("Bob Roy", "Ann Lee"), await(() -> names(room).size() == 2 ? names(room) : null));

        // A minute on, each member's result so far is stored.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        // Advancing the virtual time by 60 s fires the timer's ticks, and idle lets the main
        // looper show them, so the clock reads 01:00.
        idle();
        assertEquals("01:00", timer(room).getText().toString());
        long sessionId = new ViewModelProvider(room).get(LiveRankingViewModel.class).getSessionId();
        // By the one-minute mark, both members are stored as session results.
        await(() -> db.sessionResultDAO().getSessionDetails(sessionId).size() == 2 ? true : null);
        saveScreen(room, "live_rankings");

        room.findViewById(R.id.endCall_ImageView).performClick();
        // Ending the call opens the result screen for this session and finishes the room.
        Intent result = awaitStartedActivity(room);
        assertEquals(SessionResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(sessionId, result.getLongExtra("session_id", 0));
        assertTrue(room.isFinishing());
        saveScreen(Robolectric.buildActivity(SessionResultActivity.class, result).setup().get(), "session_result");

        // The scores, then the upload of each member's result (queued as the room closed).
        JsonArray uploaded = await(() -> {
            // Each pass runs ready work, starts delayed work whose delay has passed, and asks the
            // server for the session's results until both are there.
            awaitWork();
            startDelayedWorkWhenDue();
            JsonArray data = get("session/result?session_id=" + sessionId).getAsJsonArray("data");
            return data.size() == 2 ? data : null;
        });
        for (int i = 0; i < 2; i++) {
            JsonObject r = uploaded.get(i).getAsJsonObject();
            // Each uploaded avg_hr is the member's published heart rate: 150 for Ann and 160 for
            // Bob.
            assertEquals(r.get("email").getAsString().equals(ANN) ? "150" : "160", r.get("avg_hr").getAsString());
        }
    }

    @Test
    public void memberNotStoredHereIsRankedButGetsNoResult() throws Exception {
        // There is no batch list and there are no invites: the room is opened straight from the
        // intent liveRoomIntent builds.
        LiveRoomActivity room = openRoom(liveRoomIntent("trainer.live2@example.com"));
        publish(ANN, "Ann Lee", 140, 75, 10f, 2f, true);
        await(() -> names(room).size() == 1 ? true : null);
        // The stranger's email is not among the stored members, yet 30 calories still rank the
        // stranger above Ann's 10.
        publish("stranger@example.com", "Stranger", 170, 90, 30f, 5f, false);
        assertEquals(List.of("Stranger", "Ann Lee"), await(() -> names(room).size() == 2 ? names(room) : null));

        room.findViewById(R.id.endCall_ImageView).performClick();
        assertEquals(SessionResultActivity.class.getName(), awaitStartedActivity(room).getComponent().getClassName());
        long sessionId = new ViewModelProvider(room).get(LiveRankingViewModel.class).getSessionId();
        // Only Ann, the stored member, has a result, and it keeps her published 140 as the average
        // heart rate.
        List<SessionResultEntity> results = db.sessionResultDAO().getSessionDetails(sessionId);
        assertEquals(1, results.size());
        assertEquals(ANN, results.get(0).getEmail());
        assertEquals(140, results.get(0).getAvgHR());
        // Ending the call stamped the session's end time.
        assertTrue(db.sessionDAO().getSessionDetails(sessionId).getSessionEndTime() > 0);
    }

    @Test
    public void rankingsFollowTheChosenFilter() throws Exception {
        LiveRoomActivity room = openRoom(liveRoomIntent("trainer.live3@example.com"));
        publish(ANN, "Ann Lee", 150, 95, 12f, 1.5f, true);
        await(() -> names(room).size() == 1 ? true : null);
        publish(BOB, "Bob Roy", 170, 65, 8f, 4.25f, false);
        publish(CY, "Cy Ng", 120, 80, 20f, 3f, false);
        await(() -> names(room).size() == 3 ? true : null);

        Spinner filter = room.findViewById(R.id.filter_Spinner);
        // Per filter position, the expected order and the top row's value. Calories gives Cy 20,
        // Ann 12, Bob 8. Heart rate gives Bob 170, Ann 150, Cy 120. Effort gives Bob 4.25, Cy 3,
        // Ann 1.5. Zone gives Ann 95, Cy 80, Bob 65.
        String[][] expected = {
                {"Cy Ng", "Ann Lee", "Bob Roy", "20.0 Cal"},
                {"Bob Roy", "Ann Lee", "Cy Ng", "170 bpm"},
                {"Bob Roy", "Cy Ng", "Ann Lee", "4.25 pts"},
                {"Ann Lee", "Cy Ng", "Bob Roy", "95%"}};
        assertEquals(expected.length, filter.getCount());
        for (int f = 0; f < expected.length; f++) {
            // The list re-sorts after the selection, so the check waits until the expected leader
            // is on top.
            filter.setSelection(f);
            String[] want = expected[f];
            assertEquals(List.of(want[0], want[1], want[2]),
                    await(() -> names(room).get(0).equals(want[0]) ? names(room) : null));
            assertEquals(want[3], ((TextView) row(rankings(room), 0).findViewById(R.id.value_TextView)).getText().toString());
        }
    }

    // The room as the batch list opens it

    /** Signs a trainer in and stores a live batch; the intent the batch list's start sends for it. */
    private Intent liveRoomIntent(String trainer) throws Exception {
        HomeActivity home = signInToHome(trainer);
        long batchId = liveBatch(home);
        // The extras the room reads: role, the server's batch id as the room name, and the local
        // batch id.
        return new Intent(RuntimeEnvironment.getApplication(), LiveRoomActivity.class)
                .putExtra("role", 1).putExtra("room_name", mongoId).putExtra("batch_id", batchId);
    }

    /**
     * A weekly live batch (type 5) for today, as the batch screens store it, with its copy on the server
     * (whose id names the room), and two members stored here.
     */
    private long liveBatch(HomeActivity home) throws Exception {
        db = home.room;
        // The current time gives a batch id unique to the run; it is also the date added and the
        // batch date's tsId, which invite sends as batch_date.
        long batchId = System.currentTimeMillis();
        JsonObject create = new JsonObject();
        // The server batch is created for the signed-in trainer's id and the local id, and the id
        // it returns names the room.
        create.addProperty("fcm_id", spf().getString("trainer_id", ""));
        create.addProperty("local_batch_id", batchId);
        create.addProperty("batch_name", "Live HIIT");
        mongoId = post("batch/create", create).get("batch_id").getAsString();

        BatchEntity batch = new BatchEntity();
        batch.setBatchID(batchId);
        batch.setDateAdded(batchId);
        batch.setBatchName("Live HIIT");
        batch.setBatchType(5);
        batch.setBatchTiming("07:00_08:00");
        batch.setStartTime(700);
        batch.setBatchLife(0);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting one stores today as 0 to 6; Monday, for
        // example, becomes 1.
        batch.setBatchDays(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1));
        batch.setBatchMongoID(mongoId);
        db.batchesDAO().insert(batch);
        BatchDatesEntity date = new BatchDatesEntity();
        date.setBatchID(batchId);
        date.setTsId(batchId);
        db.batchDatesDao().insert(date);
        member(ANN, "Ann Lee");
        member(BOB, "Bob Roy");
        member(CY, "Cy Ng");
        return batchId;
    }

    /**
     * Stores a member with a fixed birth date, gender and weight; only the email and the name
     * vary.
     */
    private void member(String email, String name) {
        UserEntity user = new UserEntity();
        user.setEmail(email);
        user.setUserName(name);
        user.setDob("01/01/1990");
        user.setGender("F");
        user.setWeight_kg(60);
        db.userDAO().insert(user);
    }

    /** A member's answer to the batch date's invite (as the member's app sends it). */
    private void invite(long tsId, String email, String mac) throws Exception {
        JsonObject invite = new JsonObject();
        invite.addProperty("batch_id", mongoId);
        invite.addProperty("batch_date", tsId);
        invite.addProperty("user_email", email);
        // Gson stores a null mac as a JSON null, which is the case of an invitee without a device.
        invite.addProperty("device_mac_add", mac);
        post("invite/accept", invite);
    }

    /**
     * Opens the room: its token comes from the server, the user grants the permissions it asks for, the
     * video engine joins, and once the broker is reached the rankings show.
     */
    private LiveRoomActivity openRoom(Intent intent) throws Exception {
        // Installed before the activity is built, so each computation-scheduler task the room
        // creates runs only when the test clock is triggered or advanced.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Bound before the activity is built, so the MQTT client's bindService reaches a created
        // service.
        bindMqttService();
        LiveRoomActivity room = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup().get();
        // The room asks for permissions as it starts; the last request is awaited and then
        // answered.
        ShadowActivity.PermissionsRequest asked = await(() -> shadowOf(room).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Grants the permissions in the shadow application and delivers an all-granted result to
        // the room, as the system dialog would.
        room.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        while (shadowOf(room).getNextStartedActivity() != null) ; // the permission screen, and any before it
        idle();
        // After the grant, the video engine has added its SurfaceView as the container's first
        // child.
        assertTrue(((ViewGroup) room.findViewById(R.id.video_view_container)).getChildAt(0) instanceof SurfaceView);
        await(() -> room.getSupportFragmentManager().findFragmentByTag(LiveRankingsFragment.class.getName()));
        TextView timer = timer(room);
        // The clock starts at 00:00, and only advancing the test scheduler moves it.
        await(() -> "00:00".equals(timer.getText().toString()) ? true : null);
        return room;
    }

    /** Android creates Paho's MqttService (declared in the manifest) when the client binds to it. */
    private static void bindMqttService() {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), MqttService.class.getName());
        // Creates the service through Robolectric and takes the binder its onBind returns.
        MqttService service = Robolectric.buildService(MqttService.class, intent).create().get();
        IBinder binder = service.onBind(intent);
        // Registers that binder so a bindService call with this intent connects to the created
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName(RuntimeEnvironment.getApplication(), MqttService.class), binder);
    }

    /** One member's live values, as the member's app publishes them on the room's topic. */
    private void publish(String email, String name, int hr, int zone, float kcal, float effort, boolean retained) throws Exception {
        JsonObject m = new JsonObject();
        // The payload carries the member's email, name and live values, and time is the current
        // wall clock.
        m.addProperty("user_id", email);
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("name", name);
        m.addProperty("gender", "F");
        m.addProperty("active_time", 30);
        m.addProperty("hr", hr);
        m.addProperty("hr_zone", zone);
        m.addProperty("calories", kcal);
        m.addProperty("effort_score", effort);
        m.addProperty("target_time", 0);
        // The first is kept by the broker (Moquette keeps none sent at QoS 0), so the room gets it
        // however soon after it subscribes.
        member.publish("/" + mongoId, m.toString().getBytes("UTF-8"), retained ? 1 : 0, retained);
    }

    // Reading the screen

    /** The room's clock (the rankings' rows have a timer_TextView of their own). */
    private static TextView timer(LiveRoomActivity room) {
        return ((View) room.findViewById(R.id.endCall_ImageView).getParent()).findViewById(R.id.timer_TextView);
    }

    private static RecyclerView rankings(LiveRoomActivity room) {
        return room.findViewById(R.id.rankings_RecyclerView);
    }

    private static List<String> names(LiveRoomActivity room) {
        RecyclerView list = rankings(room);
        List<String> names = new ArrayList<>();
        // Rows without a view holder are left out, so the list holds only the rows laid out on the
        // 1920-pixel screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (row != null) names.add(((TextView) row.findViewById(R.id.name_TextView)).getText().toString());
        }
        return names;
    }

    /** The row's view once the screen is laid out (as a frame would), or null. */
    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // Lays out the whole screen at exactly 1080 by 1920, as a frame would, so the RecyclerView
        // binds holders for its visible positions.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the position has no bound holder, for example before the adapter has the item.
        return holder == null ? null : holder.itemView;
    }

    /** Turns the test's clock and the main looper until the check gives a value (bounded). */
    private <T> T await(Callable<T> check) throws Exception {
        // Each pass runs the test clock's due actions, drains the main looper and calls the check.
        // The 20 ms sleep lets the broker, HTTP and work threads move on. After 15 s of wall time
        // it fails.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            // Runs only the actions already due at the clock's current time; it does not move the
            // clock forward.
            clock.triggerActions();
            idle();
            T value = check.call();
            if (value != null) return value;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    /**
     * Work queued with an initial delay (the upload waits 3 s) is started once the delay is over, as
     * the job scheduler would (WorkManagerImpl.startWork, what SystemJobService calls).
     */
    private static void startDelayedWorkWhenDue() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        // The WorkManager database is read on a thread of its own, and the test waits for the list
        // before starting anything.
        FutureTask<List<String>> due = new FutureTask<>(() -> {
            WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
            List<String> ids = new ArrayList<>();
            for (WorkSpec spec : dao.getWorkSpecs(dao.getAllUnfinishedWork())) {
                // Work counts as due when it is enqueued, one-off and delayed, and its delay is
                // over: work enqueued at time t with a 3000 ms delay is due from t + 3000.
                if (spec.state == WorkInfo.State.ENQUEUED && !spec.isPeriodic() && spec.initialDelay > 0
                        && spec.periodStartTime + spec.initialDelay <= System.currentTimeMillis()) ids.add(spec.id);
            }
            return ids;
        });
        new Thread(due).start();
        // Starts each due item as the job scheduler would once its delay is met.
        for (String id : due.get()) wm.startWork(id);
    }

    // The server, through its HTTP paths

    private JsonObject post(String path, JsonObject body) throws Exception {
        return call(new Request.Builder().url(base() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build());
    }

    private JsonObject get(String path) throws Exception {
        return call(new Request.Builder().url(base() + path).build());
    }

    private static String base() {
        return "http://127.0.0.1:" + BACKEND_PORT + "/";
    }

    private static JsonObject call(Request request) throws Exception {
        // Try-with-resources closes the response after its body is read; a body that is not a JSON
        // object throws.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
