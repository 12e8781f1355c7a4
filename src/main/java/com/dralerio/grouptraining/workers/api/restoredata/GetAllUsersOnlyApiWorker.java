/*
 * Restores the trainer's members from the server into the local user table as a WorkManager job.
 * doWork fetches a master list of emails for the trainer id held in shared preferences. It then
 * makes one blocking profile request per email and skips emails already stored as a trainer or
 * user. For the rest it inserts a new UserEntity and queues an image download. When the
 * KEY_SHOW_DIALOG input flag is set, it broadcasts how many members were added, or that none were.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetAllUsersOnlyApiWorker extends Worker {
    @Inject
    SharedPreferences sfpApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    UserDAO userDAO;
    @Inject
    TrainerDao trainerDao;
    @Inject
    TBJoinDao tbJoinDao;
    @Inject
    DeviceDao deviceDao;
    /**
     * Read from the input data at the start of each doWork, and used only to decide whether a
     * broadcast is sent at the end.
     */
    boolean showDialog;

    public GetAllUsersOnlyApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        showDialog = data.getBoolean("KEY_SHOW_DIALOG", false);
        try {
            String memberType = "";
            String trainerID = sfpApp.getString("trainer_id", "");
            Response<MasterList> response0 = apiInterface.getMasterList(trainerID).execute();

            if (response0 != null && response0.isSuccessful()) {
                MasterList masterList = response0.body();
                MasterList.MasterListData masterListData = masterList.getData();
                // A null body or null data throws here, and the catch below turns that into
                // failure.
                String[] emails = masterListData.getEmailArray();
                int count = 0;

                for (String email : emails) {
                    Map<String, String> map = new HashMap<>();
                    map.put("email", email);
                    Response<List<GetUserProfile>> responseUser = apiInterface.restoreUserDetails(map).execute();

                    // A failed profile request skips that email silently and does not count toward
                    // the total.
                    if (responseUser.isSuccessful()) {
                        List<GetUserProfile> list = responseUser.body();
                        // Only the first profile and its first result are used. An empty list
                        // throws and ends the whole job in failure, rather than skipping this
                        // email.
                        GetUserProfile getUserProfile = list.get(0);
                        GetUserProfile.Result result = getUserProfile.getResultList().get(0);

                        // Skip emails that already belong to a trainer or a stored user
                        if (trainerDao.getTrainer(result.getEmail()) != null) {
                            continue;
                        }
                        UserEntity user = userDAO.getUser(result.getEmail());
                        if (user != null) {
                            continue;
                        }

                        user = new UserEntity();
                        user.setDateAdded(System.currentTimeMillis());
                        user.setDateUpdated(System.currentTimeMillis());

                        String date = result.getDateOfBirth();
                        user.setDob(date);
                        user.setEmail(result.getEmail());
                        String gender = result.getGender();
                        // Only the exact string male maps to M. Any other value, including Male,
                        // maps to F, and a null gender throws.
                        user.setGender(gender.equals("male") ? "M" : "F");
                        user.setHeight_cm(result.getHeight());
                        user.setProfilePicture(null);
                        user.setUserName(result.getName());
                        user.setWeight_kg(result.getWeight());
                        int maxHR = result.getMaxHr();
                        // A max HR of zero from the server falls back to 220 minus age; for
                        // example, age 30 gives 190.
                        if (maxHR == 0) {
                            maxHR = 220 - DateTimeUtil.getAge(result.getDateOfBirth());
                        }
                        user.setMaxHr(maxHR);
                        memberType = result.getMemberType();
                        user.setMemberType(memberType);
                        String contactNumber = result.getPhoneNumber();
                        user.setContactNumber(contactNumber);
                        String startDate = result.getStartDate();
                        user.setStartDate(startDate);
                        String subscriptionDuration = result.getMembershipDuration();
                        user.setSubscriptionDuration(subscriptionDuration);
                        int age = UserParams.getAge(date);
                        user.setAge(age);
                        String deviceMac = result.getDevice();
                        // The values android or ios, in any letter case, are treated as no device
                        // MAC. The MAC becomes empty, and the join entry is not marked personal.
                        if (deviceMac.equalsIgnoreCase("android") || deviceMac.equalsIgnoreCase("ios")) {
                            deviceMac = "";
                        }
                        UBJoinEntity ubJoinEntity = new UBJoinEntity();
                        ubJoinEntity.setDeviceMac(deviceMac);
                        if (!TextUtils.isEmpty(deviceMac)) {
                            ubJoinEntity.setDevicePersonal(true);
                        }
                        userDAO.insert(user);
                        // count only grows for inserted users, so skipped or failed emails are not
                        // part of the broadcast number.
                        count++;
                        Timber.d(user.toString());
                        // A new WorkCreator for each inserted user queues downloadImageWorker for
                        // that email.
                        WorkCreator workCreator = new WorkCreator(getApplicationContext());
                        workCreator.downloadImageWorker(result.getEmail());
                    }
                }
                if (showDialog) {
                    if (count > 0) {
                        getApplicationContext().sendBroadcast(new Intent("com.dralerio.grouptraining_NEW_MEMBERS_ADDED").putExtra("count", count));
                    } else {
                        getApplicationContext().sendBroadcast(new Intent("com.dralerio.grouptraining_NO_NEW_MEMBERS"));
                    }
                }

                return Result.success();
            } else {
                // Only codes 500 to 598 retry; 4xx and a null response end in failure.
                if (response0 != null && response0.code() >= 500 && response0.code() < 599) {
                    return Result.retry();
                }
                return Result.failure();
            }
        } catch (Exception e) {
            // Any exception, including one raised while handling a single email, fails the whole
            // job without retry. Users inserted before it stay in the table.
            Timber.e(e);
            return Result.failure();
        }
    }
}
