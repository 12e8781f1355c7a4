/*
 * Checks the DAO queries and table rules of RoomDBHelper, built for each test by the
 * Dagger-generated RoomModule factory on Robolectric's application and closed after it. Each test
 * fills tables through the static builders at the end, which set only the fields a query needs. It
 * then asserts on what the DAOs return: refused duplicates, filtering and sorting of members,
 * trainer and device joins, heart-rate aggregates and a full wipe.
 */
package com.dralerio.grouptraining.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_details.SessionValuesPojo;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.di.RoomModule;
import com.dralerio.grouptraining.di.RoomModule_ProvideRoomDBHelperFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The rules the jobs rest on, run against the database as RoomModule builds it for the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RoomDBHelperTest {

    /**
     * Replaced in setUp before each test and closed in tearDown after it.
     */
    private RoomDBHelper db;

    @Before
    public void setUp() {
        // The generated static provider is called with a RoomModule made from the application, so
        // the test gets what the module's provider returns without building a Dagger component.
        db = RoomModule_ProvideRoomDBHelperFactory.provideRoomDBHelper(
                new RoomModule(RuntimeEnvironment.getApplication()));
    }

    @After
    public void tearDown() {
        // Closing releases the database before the next test builds another.
        db.close();
    }

    @Test
    public void memberAddedToBatchTwiceIsRefused() {
        UBJoinDao ubJoinDao = db.ubJoinDoa();
        assertTrue(ubJoinDao.insert(join(7, "ann@x.com", "AA01")) > 0);
        assertEquals(-1, ubJoinDao.insert(join(7, "ann@x.com", "AA02")));
        // The first row stays as it was.
        assertEquals("AA01", ubJoinDao.getUBJoinEntity(7, "ann@x.com").getDeviceMac());
        assertEquals(1, ubJoinDao.getBatchList(7).size());
    }

    @Test
    public void membersAreFilteredByTypeGenderAndAge() {
        UserDAO userDAO = db.userDAO();
        // Arguments are email, name, gender, member type, age and subscription end.
        userDAO.insert(user("ann@x.com", "Ann", "F", 1, 25, 3000));
        userDAO.insert(user("bob@x.com", "Bob", "M", 1, 25, 1000));
        userDAO.insert(user("cid@x.com", "Cid", "M", 0, 25, 2000));
        userDAO.insert(user("dan@x.com", "Dan", "M", 1, 50, 500));

        // Unchecked slots hold -1 and "", as UserListFragment fills them.
        assertEquals(Arrays.asList("bob@x.com"), emails(userDAO.getFilteredList1(
                new int[]{1, -1}, new String[]{"M", ""}, 20, 30).blockingFirst()));
        // The first filter (type 1, gender M, ages 20 to 30) keeps only Bob: Ann is F, Cid is type
        // 0 and Dan is 50. Adding type 0 lets Cid in. In the sorted query, type 1 with both
        // genders over ages 0 to 99 drops Cid and orders Dan 500, Bob 1000, Ann 3000.
        assertEquals(Arrays.asList("bob@x.com", "cid@x.com"), emails(userDAO.getFilteredList1(
                new int[]{1, 0}, new String[]{"M", ""}, 20, 30).blockingFirst()));
        // Sorted by subscription end, soonest first.
        assertEquals(Arrays.asList("dan@x.com", "bob@x.com", "ann@x.com"), emails(userDAO.getFilteredList2(
                new int[]{1, -1}, new String[]{"M", "F"}, 0, 99, "subscription_end_date").blockingFirst()));
    }

    @Test
    public void membersNotInBatchAreMatchedByName() {
        UserDAO userDAO = db.userDAO();
        userDAO.insert(user("ann@x.com", "Ann", "F", 1, 25, 0));
        userDAO.insert(user("anna@x.com", "Anna", "F", 1, 25, 0));
        userDAO.insert(user("bob@x.com", "Bob", "M", 1, 25, 0));

        // Ann's email is excluded, and "%ann%" matches Ann and Anna but not Bob, which leaves
        // Anna. The caller supplies the LIKE wildcards in the pattern.
        assertEquals(Arrays.asList("anna@x.com"),
                emails(userDAO.getAllEntriesNotIn(new String[]{"ann@x.com"}, "%ann%")));
        // An empty batch leaves everyone who matches.
        assertEquals(3, userDAO.getAllEntriesNotIn(new String[0], "%%").size());
    }

    @Test
    public void trainerActivityTypesFollowTheTrainer() {
        TBJoinDao tbJoinDao = db.tbJoinDao();
        TrainerEntity trainer = new TrainerEntity();
        trainer.setEmail("tom@x.com");
        trainer.setName("Tom");
        db.trainerDao().insert(trainer);
        // Types 3, 1 and 1 are added. The query returns 1 and 3 once each in ascending order, and
        // deleteSelected drops only the type 3 rows.
        tbJoinDao.insert(type("tom@x.com", 3));
        tbJoinDao.insert(type("tom@x.com", 1));
        tbJoinDao.insert(type("tom@x.com", 1));

        assertEquals(Arrays.asList(1, 3), tbJoinDao.getBatchListForTrainer("tom@x.com"));
        tbJoinDao.deleteSelected("tom@x.com", 3);
        assertEquals(Arrays.asList(1), tbJoinDao.getBatchListForTrainer("tom@x.com"));

        // Saving the trainer again replaces the row, and the cascade clears its types.
        db.trainerDao().insert(trainer);
        assertTrue(tbJoinDao.getBatchListForTrainer("tom@x.com").isEmpty());
    }

    @Test
    public void temporaryAndPersonalDevicesAreKeptApart() {
        DeviceDao deviceDao = db.deviceDao();
        // Arguments are MAC, name, a flag and an int. AA02 is the only device flagged true, so it
        // alone comes back from getPrimeDevices, while getAllTempDevices(false) returns the other
        // two.
        deviceDao.insert(new DeviceEntity("AA01", "club 1", false, 0));
        deviceDao.insert(new DeviceEntity("AA02", "own", true, 0));
        deviceDao.insert(new DeviceEntity("AA03", "club bk", false, 1));

        // The expected entities have null names and 0 as AA03's last value, yet they match the
        // stored rows. The comparison therefore depends on which fields DeviceEntity.equals
        // checks.
        List<DeviceEntity> temp = deviceDao.getAllTempDevices(false);
        assertEquals(Arrays.asList(new DeviceEntity("AA01", null, false, 0),
                new DeviceEntity("AA03", null, false, 0)), temp);
        assertEquals(Arrays.asList("AA02"), deviceDao.getPrimeDevices());

        // A device worn in a batch is found there, with its cycling sensor ('' when none).
        db.ubJoinDoa().insert(join(7, "ann@x.com", "AA03"));
        // Batch 7 is joined to device AA03, so the lookup for ann in batch 7 yields that device's
        // stored name, "club bk".
        assertEquals("", db.ubJoinDoa().getDevicesForBatch(7).get(0).getCyclingScencer());
        assertEquals("club bk", db.ubJoinDoa().getDeviceFromBatch(7, "ann@x.com").getDeviceName());

        // Inserting a stored MAC again replaces it rather than adding a row.
        deviceDao.insert(new DeviceEntity("AA01", "club 1", true, 0));
        // Reinserting AA01 with the flag true keeps three rows in all, but moves AA01 out of the
        // temporary list, which then holds only AA03.
        assertEquals(3, deviceDao.getAllEntries().size());
        assertEquals(1, deviceDao.getAllTempDevices(false).size());
    }

    @Test
    public void sessionHrSamplesGiveAverageAndPeak() {
        SessionDetailsDAO dao = db.sessionDetailsDAO();
        // Samples for ann in session 5 go in out of time order, alongside one for Bob and one for
        // session 6. The list comes back sorted by timestamp and holds only ann's three.
        dao.insert(sample(5, "ann@x.com", 2000, 120));
        dao.insert(sample(5, "ann@x.com", 1000, 100));
        dao.insert(sample(5, "ann@x.com", 3000, 131));
        dao.insert(sample(5, "bob@x.com", 1000, 180));
        dao.insert(sample(6, "ann@x.com", 1000, 190));

        List<SessionDetailsEntity> list = dao.getHRListForUser(5, "ann@x.com");
        assertEquals(Arrays.asList(1000L, 2000L, 3000L),
                Arrays.asList(list.get(0).getTimeStamp(), list.get(1).getTimeStamp(), list.get(2).getTimeStamp()));

        SessionValuesPojo values = dao.getHRPojoForUser(5, "ann@x.com");
        // The average is (120 + 100 + 131) / 3 = 351 / 3 = 117 and the peak is 131, which sits at
        // timestamp 3000. A user with no samples gets null.
        assertEquals(117, values.getAvgHR());
        assertEquals(131, values.getPeakHR());
        assertEquals(3000, dao.getPeakHrForUser(5, "ann@x.com").getTimeStamp());
        assertNull(dao.getPeakHrForUser(5, "cid@x.com"));
    }

    @Test
    public void clearAllTablesEmptiesTheDatabase() {
        // One row in each of three tables lets the wipe be seen across all of them.
        db.userDAO().insert(user("ann@x.com", "Ann", "F", 1, 25, 0));
        db.ubJoinDoa().insert(join(7, "ann@x.com", "AA01"));
        db.deviceDao().insert(new DeviceEntity("AA01", "club 1", false, 0));

        db.clearAllTables();

        assertTrue(db.userDAO().getAllEntries().isEmpty());
        assertTrue(db.ubJoinDoa().getAllEntries().isEmpty());
        assertTrue(db.deviceDao().getAllEntries().isEmpty());
    }

    private static UBJoinEntity join(long batchId, String email, String mac) {
        UBJoinEntity entity = new UBJoinEntity();
        entity.setId(batchId + "_" + email);
        entity.setBatchID(batchId);
        entity.setTsId(batchId);
        entity.setEmail(email);
        entity.setDeviceMac(mac);
        return entity;
    }

    /**
     * Only the fields the user filters and the name search read are set.
     */
    private static UserEntity user(String email, String name, String gender, int type, int age, long endDate) {
        UserEntity entity = new UserEntity();
        entity.setEmail(email);
        entity.setUserName(name);
        entity.setGender(gender);
        entity.setMemberType(type);
        entity.setAge(age);
        entity.setEndDate(endDate);
        return entity;
    }

    private static TBJoinEntity type(String email, int batchType) {
        TBJoinEntity entity = new TBJoinEntity();
        entity.setEmail(email);
        entity.setBatchType(batchType);
        return entity;
    }

    /**
     * One heart-rate reading for a user in a session at a timestamp.
     */
    private static SessionDetailsEntity sample(long sessionId, String email, long time, int hr) {
        SessionDetailsEntity entity = new SessionDetailsEntity();
        entity.setSessionID(sessionId);
        entity.setUserEmail(email);
        entity.setTimeStamp(time);
        entity.setHrValue(hr);
        return entity;
    }

    /**
     * Keeps the DAO's order, so assertions on these lists also check the ordering.
     */
    private static List<String> emails(List<UserEntity> users) {
        List<String> emails = new ArrayList<>();
        for (UserEntity user : users) {
            emails.add(user.getEmail());
        }
        return emails;
    }
}
