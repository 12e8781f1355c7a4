/*
 * Checks a trainer's account jobs after sign-in against a local backend and Room: restoring a
 * server backup, saving club details and seeing them on the club screen, home's queued workers,
 * tiles and double-back exit, and logging out from Settings. Each test starts from an account made
 * through AccountTestBase helpers. Server data is written with call and read with get, and
 * background work is waited for rather than assumed. The static queued helper reports whether
 * WorkManager knows any work under a tag.
 */
package com.dralerio.grouptraining.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.intro.AccountTestBase;
import com.dralerio.grouptraining.intro.SignInActivity;
import com.dralerio.grouptraining.program.ProgramActivity;
import com.dralerio.grouptraining.scan.ScanActivity;
import com.dralerio.grouptraining.sessions.SessionsActivity;
import com.dralerio.grouptraining.user.AddUserActivity;
import com.dralerio.grouptraining.utils.constants.FragTag;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Restore, club details, home, log out. */
public class HomeJobsTest extends AccountTestBase {

    /**
     * True when WorkManager holds at least one work request under the tag in any state, finished
     * ones included; the future's get blocks until the query answers.
     */
    static boolean queued(String tag) throws Exception {
        return !WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTag(tag).get().isEmpty();
    }

    @Test
    public void restoreBringsTheServerBackupIntoRoom() throws Exception {
        String email = "rae@j6.test";
        verifiedAccount(email);
        // Fills the backend with a device, a member, a trainer, a batch with that member and a
        // session, all under this account's uid; the batch's server id is kept to compare later.
        String batchId = fillServer(uidOf(email));
        SignInActivity a = signInByForm(email);
        // The restore offer appears only after sign-in has asked the server, so the looper is
        // turned until the dialog shows.
        await("the restore offer", () -> shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG) != null);

        shownDialog(a, FragTag.TAG_RESTORE_BACKUP_DIALOG).getDialog().findViewById(R.id.restore_Button).performClick();

        // Choosing restore sets the is_restore_message_shown flag and moves on to home before the
        // restore work has finished.
        assertTrue(spf().getBoolean("is_restore_message_shown", false));
        assertEquals(HomeActivity.class.getName(), awaitStartedScreen(a).getComponent().getClassName());
        // The restore chain's delayed steps are started by hand until all have finished.
        awaitRestore();
        // The batch is found under its local id BATCH, sent as local_batch_id, and keeps the
        // server's batch id as its Mongo id.
        BatchEntity batch = db().batchesDAO().getBatchByID(BATCH);
        assertEquals("Morning HIIT", batch.getBatchName());
        assertEquals(batchId, batch.getBatchMongoID());
        // The two repeat_status values, 1 and 3, come back as the comma-joined days "1,3".
        assertEquals("1,3", batch.getBatchDays());
        assertEquals("Mia Stone", db().userDAO().getUser("mia@backup.test").getUserName());
        // The member's join row for this batch keeps the strap MAC sent with the member.
        assertEquals("C0FFEE000002", db().ubJoinDoa().getUBJoinEntity(BATCH, "mia@backup.test").getDeviceMac());
        assertEquals("Tom Reyes", db().trainerDao().getTrainer("tom@backup.test").getName());
        // The restored session links back to the same local batch id.
        assertEquals(BATCH, db().sessionDAO().getSessionDetails(SESSION).getSessionBatchID());
    }

    @Test
    public void clubDetailsAreSavedSentAndShownWithLiveCounts() throws Exception {
        String email = "cal@j7.test";
        HomeActivity home = home(email).get();
        // A new trainer's home opens with the club details dialog shown.
        Dialog dialog = shownDialog(home, FragTag.TAG_CLUB_DETAILS_DIALOG).getDialog();
        // The dialog's email field is filled with the sign-in email.
        assertEquals(email, ((EditText) dialog.findViewById(R.id.email_EditText)).getText().toString());

        // With the name empty, submit is refused with a toast and the dialog stays open.
        dialog.findViewById(R.id.submit_TextView).performClick();
        assertEquals("Name is empty", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.name_EditText)).setText("Pulse Gym");
        ((EditText) dialog.findViewById(R.id.phone_EditText)).setText("555 0199");
        ((EditText) dialog.findViewById(R.id.address_EditText)).setText("9 Harbour Rd");
        ((EditText) dialog.findViewById(R.id.payPal_EditText)).setText("acc_42");
        saveDialog(dialog, "club_details_dialog");
        // With all four fields filled, submit closes the dialog and stores the name and the PayPal
        // field in spf as club_name and account_id.
        dialog.findViewById(R.id.submit_TextView).performClick();
        idle();

        assertFalse(dialog.isShowing());
        assertEquals("Pulse Gym", spf().getString("club_name", null));
        assertEquals("acc_42", spf().getString("account_id", null));
        // The server copy is read only after the queued work has run; the owner record sits under
        // the reply's body and is keyed by the Firebase uid.
        awaitWork();
        JsonObject owner = get("owner/details?fcm_id=" + FirebaseAuth.getInstance().getUid()).getAsJsonObject("body");
        assertEquals("Pulse Gym", owner.get("club_name").getAsString());
        assertEquals("9 Harbour Rd", owner.get("club_address").getAsString());
        assertEquals("acc_42", owner.get("payment_id").getAsString());

        // The first tile opens the club screen, which is built from the started intent.
        home.findViewById(R.id.cardOne).performClick();
        BatchesActivity club = Robolectric.buildActivity(BatchesActivity.class, awaitStartedScreen(home)).setup().get();
        idle();
        assertEquals("Pulse Gym", ((TextView) club.findViewById(R.id.clubName_TextViewView)).getText().toString());
        assertEquals("555 0199", ((TextView) club.findViewById(R.id.phoneNumber_TextView)).getText().toString());
        // The trainer count label puts the word and the number on two lines; no trainers exist
        // yet.
        assertEquals("Trainers\n0", ((TextView) club.findViewById(R.id.trainerCount_TextView)).getText().toString());
        TrainerEntity trainer = new TrainerEntity();
        trainer.setEmail("tia@j7.test");
        trainer.setName("Tia");
        // A trainer inserted straight into Room must show up without reopening the screen, so the
        // looper turns until the count reads 1.
        db().trainerDao().insert(trainer);
        await("the live trainer count", () -> "Trainers\n1".equals(((TextView) club.findViewById(R.id.trainerCount_TextView)).getText().toString()));
        saveScreen(club, "club_details");
    }

    @Test
    public void homeQueuesItsWorkOpensEachTileAndExitsOnSecondBack() throws Exception {
        ActivityController<HomeActivity> c = home("hal@j8.test");
        HomeActivity home = c.get();
        saveScreen(home, "home");

        // Opening home must have queued work under each of these four tags.
        for (String tag : new String[]{WorkCreator.TAG_GET_SUBSCRIPTION_DETAILS, WorkCreator.TAG_UPDATE_AGE,
                WorkCreator.TAG_CREATE_BACKUP, "updateAllBatches"}) {
            assertTrue(tag, queued(tag));
        }
        // Tiles and the screens they open pair by index; the first and fourth tiles both open
        // BatchesActivity.
        int[] tiles = {R.id.cardOne, R.id.cardTwo, R.id.cardThree, R.id.cardFour, R.id.cardFive, R.id.cardSix};
        Class<?>[] screens = {BatchesActivity.class, AddUserActivity.class, ScanActivity.class, BatchesActivity.class,
                ProgramActivity.class, SessionsActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            Intent next = awaitStartedScreen(home);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Only the first tile must send goto_fragment 2; for the others 1 is expected, which
            // is also the default used when the extra is absent, so a tile sending no extra passes
            // too.
            assertEquals(i == 0 ? 2 : 1, next.getIntExtra("goto_fragment", 1));
            // Home is paused and resumed between clicks, as leaving for the opened screen and
            // coming back would do.
            c.pause().resume();
        }

        // The first back only warns with a toast; the second one finishes home.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals("Press Back Again", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        // Once destroyed, home's focus highlight stops posting itself again.
        c.destroy();
        // Three seconds of main-looper time run after destroy; then the next task must be absent
        // (zero) or more than a second ahead, so nothing keeps posting itself on a short period.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
        assertTrue(next.isZero() || next.toMillis() > SystemClock.uptimeMillis() + 1000);
    }

    /**
     * Log out from Settings' last row: signed out, spf and Room cleared, back at sign-in. Google Play services,
     * which answer the Google sign-out on a phone, are played by ShadowGoogleSignInClient.
     */
    @Test
    @Config(shadows = ShadowGoogleSignInClient.class, instrumentedPackages = "com.google.android.gms.auth.api.signin")
    public void logOutAsksThenSignsOut() throws Exception {
        HomeActivity home = home("lou@j9.test").get();
        TrainerEntity trainer = new TrainerEntity();
        trainer.setEmail("tia@j9.test");
        // The trainer row gives Room something that logout must clear.
        db().trainerDao().insert(trainer);
        home.findViewById(R.id.cardOne).performClick();
        BatchesActivity settings = Robolectric.buildActivity(BatchesActivity.class, awaitStartedScreen(home)).setup().get();
        // The settings list lives in the fragment tagged TAG_SETTINGS on the club screen.
        RecyclerView rows = settings.getSupportFragmentManager().findFragmentByTag(FragTag.TAG_SETTINGS).requireView().findViewById(R.id.recyclerView);
        int last = rows.getAdapter().getItemCount() - 1;
        // Scrolling lays out the last row, since findViewHolderForAdapterPosition returns null for
        // a position with no bound view.
        rows.scrollToPosition(last);
        saveScreen(settings, "settings");
        TextView row = rows.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.settingsItem_TextView);
        // The logout row shows the logout label, a dash and the signed-in email.
        assertEquals(settings.getString(R.string.logout) + " - lou@j9.test", row.getText().toString());

        rows.findViewHolderForAdapterPosition(last).itemView.performClick();
        // Tapping the row asks first, with the logout message in a confirm dialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(settings.getString(R.string.message_logout), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // After accepting, the dialog is closed, Firebase has no user, the sign-in screen is
        // started, and spf and Room are empty.
        assertFalse(confirm.isShowing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        Intent next = awaitStartedScreen(settings);
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(spf().getAll().isEmpty());
        assertTrue(db().trainerDao().getAllTrainers().isEmpty());
    }
}
