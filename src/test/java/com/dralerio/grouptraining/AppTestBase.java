package com.dralerio.grouptraining;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import androidx.lifecycle.ViewModelProvider;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerInitializer;
import androidx.work.impl.constraints.trackers.Trackers;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.di.RetrofitModule;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.provider.FirebaseInitProvider;
import com.dralerio.grouptraining.utils.smtp.GMailSender;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.Properties;

import javax.inject.Provider;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import io.moquette.broker.Server;

/**
 * Starts the app as Android does (ApplicationClass from the manifest, then the launcher activity) with the
 * stand-ins up on 127.0.0.1: the backend (RetrofitModule.BASE_URL), GreenMail (GMailSender's SMTP setting)
 * and, for the MQTT jobs, Moquette.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTestBase {

    private static Server broker;

    protected BackendServer backend;
    protected GreenMail mail;

    /** The stand-ins' ports: the app's settings' values, unless a run names others (-Dbackend.port=...). */
    protected static final int BACKEND_PORT = Integer.getInteger("backend.port", 8089);
    protected static final int SMTP_PORT = Integer.getInteger("smtp.port", 3025);
    protected static final int MQTT_PORT = Integer.getInteger("mqtt.port", 1883);

    @Before
    public void startStandIns() {
        // The Auth stand-in outlives each test's Application: every test starts as a new install, signed out.
        FirebaseAuth.getInstance().signOut();
        // The manifest's start-up providers, which Android creates with the application.
        Robolectric.setupContentProvider(WorkManagerInitializer.class, "com.dralerio.grouptraining.workmanager-init");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dralerio.grouptraining.firebaseinitprovider");
        RetrofitModule.BASE_URL = "http://127.0.0.1:" + BACKEND_PORT + "/";
        GMailSender.SMTP_PORT = SMTP_PORT;
        backend = BackendServer.start(BACKEND_PORT);
        mail = new GreenMail(new ServerSetup(SMTP_PORT, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
        // The host's network reaches the stand-ins: an active network with internet access.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Validated too: WorkManager's CONNECTED constraint asks for it (API 26+).
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * ButterKnife turns its clicks off until a post on the main looper turns them on again; a test
     * that ends before that post runs would leave the next test's clicks ignored.
     */
    @Before
    public void butterKnifeClicksOn() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * ViewModelProviders.of keeps the first Application's AndroidViewModelFactory for good: left
     * alone, view models of this test would be built on an earlier test's Application and database.
     */
    @Before
    public void viewModelsOnThisApplication() throws Exception {
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    @After
    public void stopStandIns() throws Exception {
        backend.stop();
        mail.stop();
        // Each test builds a new Application, whose WorkManager initializer must find no instance left.
        for (String name : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            Field f = WorkManagerImpl.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, null);
        }
        // WorkManager's constraint trackers are kept statically too, on the ended test's Application.
        Trackers.setInstance(null);
        // The next test starts as a new install would: nobody signed in (the Auth stand-in is static).
        FirebaseAuth.getInstance().signOut();
    }

    /** Moquette on 127.0.0.1, once per test JVM (each Robolectric sandbox has its own statics: the JVM's properties tell). */
    protected static synchronized void startBroker() throws Exception {
        if (System.getProperty("test.broker.port") != null) return;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(MQTT_PORT));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(p);
        System.setProperty("test.broker.port", String.valueOf(MQTT_PORT));
    }

    /** The launcher intent's activity, as Android starts it. */
    protected ActivityController<SignInActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SignInActivity.class);
        ActivityController<SignInActivity> c = Robolectric.buildActivity(SignInActivity.class, launcher).setup();
        idle();
        return c;
    }

    /** The password of the accounts that tests make. */
    protected static final String PASSWORD = "secret123";

    /** A trainer account that has confirmed its email (sign-up, then the verification mail's code). */
    protected static void verifiedAccount(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.createUserWithEmailAndPassword(email, PASSWORD);
        auth.getCurrentUser().sendEmailVerification();
        for (FirebaseAuth.Mail m : new ArrayList<>(FirebaseAuth.SENT_MAILS)) {
            if (m.email.equals(email) && FirebaseAuth.Mail.VERIFY_EMAIL.equals(m.operation)) {
                auth.applyActionCode(m.actionCode);
            }
        }
        auth.signOut();
        idle();
    }

    /** Signs a new verified trainer in through the launcher's form; returns the HomeActivity it opens. */
    protected HomeActivity signInToHome(String email) throws Exception {
        verifiedAccount(email);
        SignInActivity activity = launch().get();
        ((EditText) activity.findViewById(R.id.userName_EditText)).setText(email);
        ((EditText) activity.findViewById(R.id.password_EditText)).setText(PASSWORD);
        activity.findViewById(R.id.emailSignIn_Button).performClick();
        Intent next = awaitStartedActivity(activity);
        return Robolectric.buildActivity(HomeActivity.class, next).setup().get();
    }

    /** Waits (the main looper turning, the network answering) until the activity starts another one. */
    protected static Intent awaitStartedActivity(Activity from) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(20);
        }
        throw new AssertionError("no activity was started");
    }

    /** The app's own Room database (the instance its DAOs are injected from). */
    @SuppressWarnings("unchecked")
    protected static RoomDBHelper db() throws Exception {
        Object component = ((ApplicationClass) RuntimeEnvironment.getApplication()).getAppComponent();
        Field f = component.getClass().getDeclaredField("provideRoomDBHelperProvider");
        f.setAccessible(true);
        return ((Provider<RoomDBHelper>) f.get(component)).get();
    }

    protected static SharedPreferences spf() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("spf_app", Context.MODE_PRIVATE);
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the queued WorkManager work run (on WorkManager's own threads) until none that is due now is left:
     * periodic and delayed work, and the work chained after it, stays queued, as on a device.
     */
    protected static void awaitWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            FutureTask<Boolean> due = new FutureTask<>(() -> {
                // WorkManager's database is read off the main thread, as it requires.
                WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
                for (WorkSpec spec : dao.getWorkSpecs(dao.getAllUnfinishedWork())) {
                    // Blocked work waits on one of these, or on delayed work that stays queued.
                    if (spec.state == WorkInfo.State.RUNNING
                            || (spec.state == WorkInfo.State.ENQUEUED && !spec.isPeriodic() && spec.initialDelay == 0)) {
                        return true;
                    }
                }
                return false;
            });
            new Thread(due).start();
            boolean busy = due.get();
            if (!busy) break;
            Thread.sleep(50);
        }
        idle();
    }

    /**
     * Work queued with an initial delay runs when its delay is over: here at once, started as the job
     * scheduler would (WorkManagerImpl.startWork, what SystemJobService calls); then its end is awaited.
     */
    protected static void runDelayedWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        wm.getWorkInfosByTag("").get(); // queued after the app's enqueue, so that is done
        awaitWork();
        // Each due work's id with its runs so far.
        FutureTask<Map<String, Integer>> due = new FutureTask<>(() -> {
            WorkSpecDao dao = wm.getWorkDatabase().workSpecDao();
            Map<String, Integer> ids = new HashMap<>();
            for (WorkSpec spec : dao.getWorkSpecs(dao.getAllUnfinishedWork())) {
                if (spec.state == WorkInfo.State.ENQUEUED && !spec.isPeriodic() && spec.initialDelay > 0) ids.put(spec.id, spec.runAttemptCount);
                // Work to retry runs once its backoff has passed, as the job scheduler would start it.
                if (spec.isBackedOff()) dao.setPeriodStartTime(spec.id, 0);
            }
            return ids;
        });
        new Thread(due).start();
        Map<String, Integer> started = due.get();
        for (String id : started.keySet()) wm.startWork(id);
        // startWork hands the work on asynchronously: wait until it has run (work to retry is queued again), then for its end.
        for (String id : started.keySet()) {
            WorkInfo info;
            while ((info = wm.getWorkInfoById(java.util.UUID.fromString(id)).get()).getState() == WorkInfo.State.ENQUEUED
                    && info.getRunAttemptCount() == started.get(id)) {
                Thread.sleep(20);
            }
        }
        awaitWork();
    }

    /** Saves what the activity shows to target/screens/NAME.png, so a person can look. */
    protected static void saveScreen(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
