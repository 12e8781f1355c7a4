/*
 * Drives the sign-in screen under Robolectric and checks the rules the account steps keep. The
 * sign-up checks stop at the first one that fails, in a fixed order. An unverified account stays
 * on the form. A verified one is routed through the restore offer and the club details dialog to
 * HomeActivity, depending on two stored preferences. The last test runs the backup restore
 * directly and checks that it replaces the local rows. Launching, signing in, filling the server,
 * the preferences, the database and the waits come from the base class, so each test sets only the
 * preferences and accounts its case needs.
 */
package com.dralerio.grouptraining.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.work.WorkManager;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.home.HomeActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: the sign-up checks, the verified-email gate, callNextActivity, the restore. */
public class SignInRulesTest extends AccountTestBase {

    @Test
    public void signUpChecksStopAtTheFirstProblemAndMakeNoAccount() throws Exception {
        SignInActivity a = launch().get();
        // The link switches the form to sign-up, whose email and password fields are filled next,
        // leaving the name empty.
        a.findViewById(R.id.tv_dont_have_account).performClick();
        idle();
        EditText name = a.findViewById(R.id.ed_name), password = a.findViewById(R.id.ed_password);
        SignInJobsTest.type(a, R.id.ed_email, "sam@rules.test");
        SignInJobsTest.type(a, R.id.ed_password, "longpass1");
        SignInJobsTest.type(a, R.id.ed_re_password, "longpass1");

        // The name is still empty, yet the toast is about the terms, so the policy box is checked
        // before any field.
        a.findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertEquals("Please agree terms and conditions", ShadowToast.getTextOfLatestToast());

        // With the policy ticked, the empty name is the next check to fail, and it shows as that
        // field's error.
        a.findViewById(R.id.chkbox_policy).performClick();
        a.findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertEquals("Please enter Name!", String.valueOf(name.getError()));

        name.setText("Sam");
        // Seven characters, one short of the 8-character minimum.
        password.setText("short7!");
        a.findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertEquals("Please enter minimum 8 characters Password!", String.valueOf(password.getError()));

        // Nine characters passes the length check but differs from the re-typed longpass1, so only
        // the match check is left to fail.
        password.setText("longpass2");
        a.findViewById(R.id.btn_sign_up).performClick();
        idle();
        assertEquals("Password does not match!", ShadowToast.getTextOfLatestToast());

        // None of the four stops created an account, so signing in with the typed pair fails and
        // the form is still up.
        assertFalse(FirebaseAuth.getInstance().signInWithEmailAndPassword("sam@rules.test", "longpass1").isSuccessful());
        assertTrue(a.findViewById(R.id.btn_sign_up).isShown());
    }

    @Test
    public void unverifiedEmailIsAskedToVerifyAndStaysOnTheForm() throws Exception {
        // The account exists, but its email is never verified.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("uma@rules.test", PASSWORD);
        SignInActivity first = launch().get();
        assertTrue(first.findViewById(R.id.emailSignIn_Button).isShown());

        SignInActivity a = signInByForm("uma@rules.test");

        assertTrue(shows(a, "Please Verify E-mail"));
        // The button is enabled again, the screen stays open and no trainer id is stored, so the
        // sign-in went no further.
        assertTrue(a.findViewById(R.id.emailSignIn_Button).isEnabled());
        assertFalse(a.isFinishing());
        assertNull(spf().getString("trainer_id", null));
    }

    @Test
    public void skippingTheRestoreOfferStoresItAndGoesHomeWithoutRestoring() throws Exception {
        String email = "sky@rules.test";
        verifiedAccount(email);
        fillServer(uidOf(email));
        SignInActivity a = signInByForm(email);
        // A verified account with server data and no stored is_restore_message_shown flag is
        // offered the restore.
        await("the restore offer", () -> shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG) != null);

        shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG).getDialog().findViewById(R.id.skipRestore_TextView).performClick();

        // Skipping stores the flag; the next tests preset it to true to get past the offer.
        assertTrue(spf().getBoolean("is_restore_message_shown", false));
        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(a).getComponent().getClassName());
        // Nothing is queued under the restore tag, so skipping starts no restore.
        assertTrue(WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(WorkCreator.TAG_RESTORE_BACKUP).get().isEmpty());
    }

    @Test
    public void afterTheOfferAMissingClubNameAsksForClubDetailsBeforeHome() throws Exception {
        String email = "cy@rules.test";
        verifiedAccount(email);
        fillServer(uidOf(email));
        // The offer is already marked shown and no club_name is stored, so the club details dialog
        // comes next instead.
        spf().edit().putBoolean("is_restore_message_shown", true).apply();
        SignInActivity a = signInByForm(email);
        await("the club details dialog", () -> shownDialog(a, FragTag.TAG_CLUB_DETAILS_DIALOG) != null);
        assertNull(shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG));
        Dialog dialog = shownDialog(a, FragTag.TAG_CLUB_DETAILS_DIALOG).getDialog();

        ((EditText) dialog.findViewById(R.id.name_EditText)).setText("Core Club");
        ((EditText) dialog.findViewById(R.id.phone_EditText)).setText("555 0177");
        ((EditText) dialog.findViewById(R.id.address_EditText)).setText("3 Hill St");
        dialog.findViewById(R.id.submit_TextView).performClick();

        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(a).getComponent().getClassName());
        // The club name typed in the dialog is the one stored.
        assertEquals("Core Club", spf().getString("club_name", null));
    }

    @Test
    public void afterTheOfferAKnownClubGoesStraightHome() throws Exception {
        String email = "kit@rules.test";
        verifiedAccount(email);
        fillServer(uidOf(email));
        // With both the flag and a club name stored, neither dialog is shown.
        spf().edit().putBoolean("is_restore_message_shown", true).putString("club_name", "Kit Club").apply();

        SignInActivity a = signInByForm(email);

        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(a).getComponent().getClassName());
        assertNull(shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG));
        assertNull(shownDialog(a, FragTag.TAG_CLUB_DETAILS_DIALOG));
    }

    @Test
    public void restoreReplacesLocalRowsTheServerDoesNotHave() throws Exception {
        String email = "rex@rules.test";
        verifiedAccount(email);
        String uid = uidOf(email);
        fillServer(uid);
        launch();
        // The restore is for this trainer id, the account that fillServer filled.
        spf().edit().putString("trainer_id", uid).apply();
        // Three local rows the server doesn't hold: batch 42, a trainer and a member.
        BatchEntity oldBatch = new BatchEntity();
        oldBatch.setBatchID(42);
        oldBatch.setBatchName("Old batch");
        db().batchesDAO().insert(oldBatch);
        TrainerEntity oldTrainer = new TrainerEntity();
        oldTrainer.setEmail("old.trainer@rules.test");
        db().trainerDao().insert(oldTrainer);
        UserEntity oldMember = new UserEntity();
        oldMember.setEmail("old.member@rules.test");
        db().userDAO().insert(oldMember);

        // The restore is queued straight through WorkCreator rather than through the sign-in flow,
        // and awaitRestore waits for it.
        new WorkCreator(RuntimeEnvironment.getApplication()).restoreBackup();
        awaitRestore();

        // The old rows are gone and only the server's batch, one trainer and one member remain, so
        // the restore clears these tables rather than merging into them.
        assertNull(db().batchesDAO().getBatchByID(42));
        assertNull(db().trainerDao().getTrainer("old.trainer@rules.test"));
        assertNull(db().userDAO().getUser("old.member@rules.test"));
        assertNotNull(db().batchesDAO().getBatchByID(BATCH));
        assertEquals(1, db().trainerDao().getAllTrainers().size());
        assertEquals(1, db().userDAO().getAllEntries().size());
    }
}
