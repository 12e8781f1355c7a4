/*
 * Fills the local database with one record of each kind the backup covers, picks the weekly
 * interval in the backup dialog, and runs the periodic backup work once. It then reads what the
 * server received in each collection. The chosen interval is checked both in preferences and in
 * the WorkManager spec stored under the backup name. only() requires each collection to have got
 * exactly one record.
 */
package com.dralerio.grouptraining.settings;

import static org.junit.Assert.*;

import android.app.Dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dralerio.grouptraining.R;
import com.dralerio.grouptraining.batches.BatchesActivity;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.gson.JsonObject;

import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;

import org.junit.Test;

import java.util.List;

/** The backup interval is stored and the periodic backup sends what this device holds to the server. */
public class BackupTest extends SettingsTestBase {

    @Test
    public void periodicBackupSendsLocalData() throws Exception {
        BatchesActivity a = openSettings("backup@club.test");
        // What the trainer keeps on this device
        TrainerEntity trainer = new TrainerEntity();
        trainer.setEmail("coach@club.test");
        trainer.setName("Coach");
        trainer.setGender("F");
        a.trainerDao.insert(trainer);
        // The MAC is stored with colons; the server's device record below holds it without them,
        // as C0FFEE000001.
        a.deviceDao.insert(new DeviceEntity("C0:FF:EE:00:00:01", "HR-01", false, 1));
        UserEntity member = new UserEntity();
        member.setEmail("ann@club.test");
        member.setUserName("Ann");
        member.setGender("F");
        member.setDob("1990-01-01");
        a.userDAO.insert(member);
        // Uses the five-argument form with a null server id instead of the m-prefixed default.
        batch(a, 701, today(), "18:00", null);
        // A fixed session id: the result id below is built from it and the member's email, and the
        // one sample comes one second after it.
        long sessionId = 1700000000000L;
        SessionEntity session = new SessionEntity();
        session.setSessionID(sessionId);
        session.setSessionBatchID(701);
        a.sessionDAO.insert(session);
        SessionResultEntity result = new SessionResultEntity();
        result.setId(sessionId + "_ann@club.test");
        result.setSessionID(sessionId);
        result.setEmail("ann@club.test");
        a.sessionResultDAO.insert(result);
        SessionDetailsEntity sample = new SessionDetailsEntity();
        sample.setSessionID(sessionId);
        sample.setUserEmail("ann@club.test");
        sample.setTimeStamp(sessionId + 1000);
        // The only heart-rate sample is 120. The server's peak_hr is checked against it, although
        // the result entity sets no peak.
        sample.setHrValue(120);
        a.sessionDetailsDAO.insert(sample);

        // Row type 4 opens the backup dialog, a DialogFragment tagged asd in the settings
        // fragment's child manager.
        row(a, 4).itemView.performClick();
        idle();
        Fragment settings = a.getSupportFragmentManager().findFragmentById(R.id.container1_Fragment);
        Dialog d = ((DialogFragment) settings.getChildFragmentManager().findFragmentByTag("asd")).getDialog();
        d.findViewById(R.id.threeRadio).performClick();
        d.findViewById(R.id.done_Button).performClick();
        idle();
        // The third radio choice is stored as 2 under key_backup_type; the default of 1 would show
        // that nothing was written.
        assertEquals(2, spf().getInt("key_backup_type", 1));

        runPeriodicWork(WorkCreator.TAG_CREATE_BACKUP);
        WorkManagerImpl wm = WorkManagerImpl.getInstance(a); // weekly, as chosen
        // The spec is looked up by the backup tag used as the work's name, and is read off the
        // main thread. Its interval of 7 x 24 x 3600 x 1000 = 604,800,000 ms is one week.
        List<WorkSpec.IdAndState> queued = offMain(() -> wm.getWorkDatabase().workSpecDao().getWorkSpecIdAndStatesForName(WorkCreator.TAG_CREATE_BACKUP));
        assertEquals(7 * 24 * 3600 * 1000L, offMain(() -> wm.getWorkDatabase().workSpecDao().getWorkSpec(queued.get(0).id)).intervalDuration);
        String id = spf().getString("trainer_id", "");
        assertEquals(id, only(backend.records("owners")).get("fcm_id").getAsString());
        assertEquals("Coach", only(backend.records("trainers")).get("trainer_name").getAsString());
        assertEquals("C0FFEE000001", only(backend.records("devices")).get("device_mac_add").getAsString());
        assertEquals("Ann", only(backend.records("members")).get("name").getAsString());
        assertEquals("Batch 701", only(backend.records("batches")).get("batch_name").getAsString());
        assertEquals(sessionId, only(backend.records("sessions")).get("session_id").getAsLong());
        assertEquals("120", only(backend.records("results")).get("peak_hr").getAsString());
    }

    /**
     * Fails, with the whole list as the message, unless exactly one record came; otherwise returns
     * that record.
     */
    private static JsonObject only(List<JsonObject> records) {
        assertEquals(records.toString(), 1, records.size());
        return records.get(0);
    }
}
