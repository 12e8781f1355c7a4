package com.dralerio.grouptraining.intro;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dralerio.grouptraining.AppTestBase;
import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.RoomDBHelper;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import javax.inject.Provider;

/** Helpers of the sign-in, home and account jobs' tests. */
public abstract class AccountTestBase extends AppTestBase {

    /** The Firebase Auth stand-in lives as long as the test JVM: each test starts signed out, as on a new install. */
    @Before
    public void signedOut() {
        FirebaseAuth.getInstance().signOut();
        idle();
    }

    /** The uid of an account that exists in the Firebase Auth stand-in (the id the app sends as fcm_id). */
    protected static String uidOf(String email) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        String uid = auth.signInWithEmailAndPassword(email, PASSWORD).getResult().getUser().getUid();
        auth.signOut();
        idle();
        return uid;
    }

    /** A call to the backend stand-in, as the app's REST calls make it; returns the reply's JSON text. */
    protected static String call(String method, String pathAndQuery, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BACKEND_PORT + "/" + pathAndQuery).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = c.getResponseCode();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) bytes.write(b, 0, n);
        }
        String reply = bytes.toString("UTF-8");
        if (status >= 400) throw new AssertionError(pathAndQuery + " -> " + status + " " + reply);
        return reply;
    }

    protected static JsonObject get(String pathAndQuery) throws Exception {
        return JsonParser.parseString(call("GET", pathAndQuery, null)).getAsJsonObject();
    }

    /** The app's own Room database (the one its DAOs are injected from). */
    @SuppressWarnings("unchecked")
    protected static RoomDBHelper db() throws Exception {
        Object component = ((ApplicationClass) RuntimeEnvironment.getApplication()).getAppComponent();
        Field f = component.getClass().getDeclaredField("provideRoomDBHelperProvider");
        f.setAccessible(true);
        return ((Provider<RoomDBHelper>) f.get(component)).get();
    }

    /** Turns the main looper (the network answering meanwhile) until the condition holds; bounded. */
    protected static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            Thread.sleep(20);
        }
    }

    /** What the Realtime Database stand-in holds at the path, read as the app reads it. */
    protected static <T> T rtdb(String path, Class<T> type) {
        Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue(type);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        idle();
        return type.cast(value[0]);
    }

    /** Saves what a dialog's window shows to target/screens/NAME.png. */
    protected static void saveDialog(Dialog dialog, String name) throws Exception {
        View root = dialog.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The next screen of the app the activity starts (the system's permission prompts are passed over). */
    protected static Intent awaitStartedScreen(Activity from) throws Exception {
        Intent next = awaitStartedActivity(from);
        while (next.getComponent() == null) next = awaitStartedActivity(from);
        return next;
    }

    /** The dialog fragment shown under the tag, or null. */
    protected static DialogFragment shownDialog(FragmentActivity activity, String tag) {
        idle();
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** Whether a shown view of the activity's window displays the text (snackbars included). */
    protected static boolean shows(Activity activity, String text) {
        idle();
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
