/*
 * Walks the sign-in screen's paths against Firebase Auth and the backend: a trainer already signed
 * in skipping to home, signing up, email sign-in with a wrong and then a right password, Google
 * sign-in from a hand-built account, and a password reset. Outcomes are read from spf, Room, the
 * Realtime Database, toasts and the mails FirebaseAuth records. The type helper fills a form
 * field, and mailed looks up a recorded mail.
 */
package com.dralerio.grouptraining.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Start, sign up, sign in by email and by Google, forgot password. */
public class SignInJobsTest extends AccountTestBase {

    /**
     * Sets text on a field of the activity's layout; the id must name an EditText.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * True only when some recorded mail has both this operation and this address; mails of another
     * kind or to another address don't count.
     */
    static boolean mailed(String operation, String email) {
        for (FirebaseAuth.Mail m : FirebaseAuth.SENT_MAILS) {
            if (m.operation.equals(operation) && m.email.equals(email)) return true;
        }
        return false;
    }

    @Test
    public void signedInVerifiedTrainerStartsAtHome() throws Exception {
        // Makes, verifies and signs in a trainer, then closes home so the next launch starts fresh
        // while Firebase stays signed in.
        home("j1@club.test").get().finish();

        SignInActivity again = launch().get();

        // With a verified user already signed in, launch goes straight to home and closes the
        // sign-in screen.
        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(again).getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void signUpMakesAccountSendsVerificationAndReturns() throws Exception {
        SignInActivity a = launch().get();
        // The no-account link swaps the sign-up form into the same activity.
        a.findViewById(R.id.tv_dont_have_account).performClick();
        idle();
        assertTrue(a.findViewById(R.id.btn_sign_up).isShown());
        saveScreen(a, "sign_up");

        type(a, R.id.ed_name, "Dana Coach");
        type(a, R.id.ed_email, "dana@j2.test");
        type(a, R.id.ed_password, "longpass1");
        type(a, R.id.ed_re_password, "longpass1");
        // The policy checkbox is ticked before submitting.
        a.findViewById(R.id.chkbox_policy).performClick();
        a.findViewById(R.id.btn_sign_up).performClick();
        idle();

        // On success the sign-up container is hidden, a verification mail is recorded, and the
        // trainer's email, name and Firebase uid are stored in spf.
        assertEquals(View.GONE, a.findViewById(R.id.container2_Fragment).getVisibility());
        assertTrue(shows(a, "E-mail Registered Successfully. Verify this E-mail"));
        assertTrue(mailed(FirebaseAuth.Mail.VERIFY_EMAIL, "dana@j2.test"));
        assertEquals("dana@j2.test", spf().getString("trainer_email", null));
        assertEquals("Dana Coach", spf().getString("trainer_name", null));
        assertEquals(FirebaseAuth.getInstance().getUid(), spf().getString("trainer_id", null));
        // The new account accepts the password it was made with.
        assertTrue(FirebaseAuth.getInstance().signInWithEmailAndPassword("dana@j2.test", "longpass1").isSuccessful());
    }

    @Test
    public void emailSignInStoresTrainerFetchesClubAndDevicesThenOffersRestore() throws Exception {
        String email = "erin@j3.test";
        verifiedAccount(email);
        // uidOf signs in and straight out again only to learn the uid the backend keys records by.
        String uid = uidOf(email);
        // Club details and a device are put on the server first, so the sign-in fetch has
        // something to bring down.
        call("POST", "owner/add_update", "{\"fcm_id\":\"" + uid + "\",\"club_name\":\"Iron Club\",\"club_email\":\"club@j3.test\","
                + "\"club_phone\":\"555 0101\",\"club_address\":\"1 Main St\",\"payment_id\":\"acc_7\",\"fcm_token\":\"NA\"}");
        call("POST", "device/add", "{\"fcm_id\":\"" + uid + "\",\"device_mac_add\":\"C0FFEE000001\",\"device_name\":\"BK-Bike 1\",\"status\":1}");
        SignInActivity a = launch().get();

        type(a, R.id.userName_EditText, email);
        // A wrong password shows the failure toast and leaves the sign-in button enabled for
        // another try.
        type(a, R.id.password_EditText, "wrong-pass");
        a.findViewById(R.id.emailSignIn_Button).performClick();
        idle();
        assertEquals("Authentication Failed", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.emailSignIn_Button).isEnabled());

        type(a, R.id.password_EditText, PASSWORD);
        a.findViewById(R.id.emailSignIn_Button).performClick();
        // The right password leads, after the server calls, to the restore offer.
        await("the restore offer", () -> shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG) != null);

        assertEquals(uid, spf().getString("trainer_id", null));
        assertEquals(email, spf().getString("trainer_email", null));
        // The trainer is also written to the Realtime Database under their uid.
        assertEquals(email, rtdb("group_training/trainer/" + uid + "/FirebaseUser", UserEntity.class).getEmail());
        // The owner's details come in their own reply, which may follow the master list's.
        await("the club details in spf", () -> "Iron Club".equals(spf().getString("club_name", null)));
        assertEquals("1 Main St", spf().getString("club_address", null));
        assertEquals("acc_7", spf().getString("account_id", null));
        // A positive timestamp shows the fetch recorded when it ran.
        assertTrue(spf().getLong("last_api_call_time_stamp", 0) > 0);
        // The device list reaches Room asynchronously, so the looper turns until one entry is
        // there.
        await("the devices in Room", () -> db().deviceDao().getAllEntries().size() == 1);
        DeviceEntity device = db().deviceDao().getAllEntries().get(0);
        assertEquals("BK-Bike 1", device.getDeviceName());
        assertEquals(1, device.getDataType());
        saveDialog(shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG).getDialog(), "restore_offer");
    }

    @Test
    public void googleSignInSignsInByCredentialAndOpensHome() throws Exception {
        SignInActivity a = launch().get();
        a.findViewById(R.id.gmailSignIn_Button).performClick();
        idle();
        // The Google button starts Play services' sign-in hub; its result is delivered by hand
        // below.
        Intent google = shadowOf(a).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", google.getComponent().getClassName());

        String payload = "{\"email\":\"gina@j4.test\",\"name\":\"Gina Coach\"}";
        // The id token is three dot-joined segments, the middle one being the JSON payload with
        // email and name, encoded as URL-safe base64 without padding or line breaks.
        String idToken = "eyJhbGciOiJSUzI1NiJ9."
                + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                + ".c2ln";
        // expirationTime is in seconds and an hour past now, so the account is not expired.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"1234\",\"tokenId\":\"" + idToken + "\",\"email\":\"gina@j4.test\","
                + "\"displayName\":\"Gina Coach\",\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
                + "\"obfuscatedIdentifier\":\"gina\",\"grantedScopes\":[\"email\",\"profile\",\"openid\"]}");
        // The account is returned under the googleSignInAccount extra, as the hub's result would
        // carry it.
        shadowOf(a).receiveResult(google, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));

        // Signing in with that credential opens home and stores the token's email and name with
        // the Firebase uid.
        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(a).getComponent().getClassName());
        assertEquals("gina@j4.test", spf().getString("trainer_email", null));
        assertEquals("Gina Coach", spf().getString("trainer_name", null));
        assertEquals(FirebaseAuth.getInstance().getUid(), spf().getString("trainer_id", null));
    }

    @Test
    public void forgotPasswordSendsResetAndRefusesEmptyEmail() throws Exception {
        verifiedAccount("fay@j5.test");
        SignInActivity a = launch().get();
        a.findViewById(R.id.tv_forgot_password).performClick();
        idle();
        // The forgot-password link opens a dialog, fetched as the latest one shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText field = dialog.findViewById(R.id.forgot_email);

        // Submitting with no email sets an error on the field and records no reset mail.
        dialog.findViewById(R.id.btn_forgot_password).performClick();
        idle();
        assertEquals("Please enter Email-Id!", String.valueOf(field.getError()));
        assertTrue(!mailed(FirebaseAuth.Mail.PASSWORD_RESET, "fay@j5.test"));
        saveDialog(dialog, "forgot_password");

        field.setText("fay@j5.test");
        // With an email filled in, the reset mail is recorded and a toast confirms it.
        dialog.findViewById(R.id.btn_forgot_password).performClick();
        idle();
        assertTrue(mailed(FirebaseAuth.Mail.PASSWORD_RESET, "fay@j5.test"));
        assertEquals("Reset Password Link Sent On E-mail", ShadowToast.getTextOfLatestToast());
        // The dialog closes itself after a delay, so two seconds of looper time pass before it is
        // checked.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(!dialog.isShowing());
    }
}
