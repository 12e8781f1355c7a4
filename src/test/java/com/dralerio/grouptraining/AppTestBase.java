package com.dralerio.grouptraining;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.WorkManagerImpl;

import com.dralerio.grouptraining.intro.SignInActivity;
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
import java.util.List;
import java.util.Properties;

import backend.BackendServer;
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

    @Before
    public void startStandIns() {
        backend = BackendServer.start(8089);
        mail = new GreenMail(new ServerSetup(3025, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        mail.start();
        // The host's network reaches the stand-ins: an active network with internet access.
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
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
    }

    /** Moquette on 127.0.0.1:1883, once per test JVM. */
    protected static synchronized void startBroker() throws Exception {
        if (broker != null) return;
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", "1883");
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "true");
        p.setProperty("persistence_enabled", "false");
        broker = new Server();
        broker.startServer(p);
    }

    /** The launcher intent's activity, as Android starts it. */
    protected ActivityController<SignInActivity> launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SignInActivity.class);
        ActivityController<SignInActivity> c = Robolectric.buildActivity(SignInActivity.class, launcher).setup();
        idle();
        return c;
    }

    protected static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the queued WorkManager work run (on WorkManager's own threads) until none that is due now is left:
     * periodic and delayed work stays queued, as on a device.
     */
    protected static void awaitWork() throws Exception {
        WorkManagerImpl wm = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication());
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            idle();
            boolean busy = false;
            List<String> ids = wm.getWorkDatabase().workSpecDao().getAllUnfinishedWork();
            for (WorkSpec spec : wm.getWorkDatabase().workSpecDao().getWorkSpecs(ids)) {
                if (spec.state == WorkInfo.State.RUNNING || spec.state == WorkInfo.State.BLOCKED
                        || (spec.state == WorkInfo.State.ENQUEUED && !spec.isPeriodic() && spec.initialDelay == 0)) {
                    busy = true;
                }
            }
            if (!busy) break;
            Thread.sleep(50);
        }
        idle();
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
