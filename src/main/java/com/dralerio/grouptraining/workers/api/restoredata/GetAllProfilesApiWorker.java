/*
 * Restores trainer and user profiles from the server for the trainer id stored in shared
 * preferences. The master list supplies trainer emails. The trainer table is cleared and refilled,
 * with one trainer-to-batch-type row per trainer type. The user table is then cleared and refilled
 * from a bulk profile call, and users whose email matches a stored trainer are skipped. The
 * trainers must therefore be saved first. Network errors request a retry, server errors from 500
 * to 598 request a retry, and other failures fail the work.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.BulkProfileList;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.dralerio.grouptraining.retrofit.response.TrainerProfileResponse;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.calc.UserParams;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetAllProfilesApiWorker extends Worker {

    @Inject
    SharedPreferences sfpApp;

    @Inject
    ApiInterface apiInterface;

    @Inject
    TrainerDao trainerDao;

    @Inject
    TBJoinDao tbJoinDao;

    @Inject
    UserDAO userDAO;

    @Inject
    DeviceDao deviceDao;


    /**
     * Injection here fills every field that doWork reads.
     */
    public GetAllProfilesApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ApplicationClass app = (ApplicationClass) getApplicationContext();
        app.getAppComponent().inject(GetAllProfilesApiWorker.this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // A missing trainer id becomes an empty string. The bulk user call uses this value, and
        // the master-list call reads the same key again.
        String trainerId = sfpApp.getString("trainer_id","");
        try {
            Response<MasterList> response = apiInterface.getMasterList(sfpApp.getString("trainer_id", "")).execute();
            if (response.isSuccessful()) {
                MasterList masterList = response.body();
                Timber.d(masterList.toString());
                String[] trainerArray = masterList.getData().getTrainerEmailArray();
                // Trainers are deleted before any are fetched. If a later call throws, the table
                // stays partly filled.
                trainerDao.deleteAll();
                for(String email : trainerArray){
                    // Each trainer is fetched on its own. An unsuccessful response skips that
                    // trainer without failing the work.
                    Response<TrainerProfileResponse> profileResponse = apiInterface.getTrainer(email).execute();
                    if(profileResponse.isSuccessful()){
                        TrainerProfileResponse.Data data = profileResponse.body().getData();
                        TrainerEntity profile = new TrainerEntity();
                        profile.setEmail(data.getTrainerEmail());
                        profile.setGender(data.getTrainerGender());
                        profile.setName(data.getTrainerName());
                        Timber.d(profile.toString());
                        trainerDao.insert(profile);
                        TBJoinEntity tbJoinEntity;
                        // The links use the email from the master list rather than the email in
                        // the profile. There is one row per batch type.
                        for(int batchType : data.getTrainerType()){
                            tbJoinEntity = new TBJoinEntity();
                            tbJoinEntity.setEmail(email);
                            tbJoinEntity.setBatchType(batchType);
                            Timber.d(tbJoinEntity.toString());
                            tbJoinDao.insert(tbJoinEntity);
                        }
                    }
                }
                Response<BulkProfileList> userResponse = apiInterface.getUserBulk(trainerId).execute();
                if (userResponse != null && userResponse.isSuccessful()) {
                    //delete all user entries
                    userDAO.deleteAll();
                    List<GetUserProfile.Result> users = userResponse.body().getData();
                    for(GetUserProfile.Result result : users){
                        // Trainers are not stored as users
                        TrainerEntity trainer  = trainerDao.getTrainer(result.getEmail());
                        if(trainer != null)
                            continue;
                        boolean insert = false;
                        UserEntity userEntity = userDAO.getUser(result.getEmail());
                        if (userEntity == null) {
                            insert = true;
                            userEntity = new UserEntity();
                            // The profile picture is set only on a new row. An updated row keeps
                            // the picture it had.
                            userEntity.setProfilePicture(result.getProfilePhoto());
                        }
                        userEntity.setDateAdded(System.currentTimeMillis());
                        userEntity.setDateUpdated(System.currentTimeMillis());
                        String userDob = result.getDateOfBirth();
                        userEntity.setDob(userDob);
                        userEntity.setEmail(result.getEmail());
                        // Only "male" maps to "M". Every other value maps to "F", and a null
                        // gender throws and fails the work.
                        userEntity.setGender(result.getGender().equals("male") ? "M" : "F");
                        userEntity.setHeight_cm(result.getHeight());
                        userEntity.setUserName(result.getName());
                        userEntity.setWeight_kg(result.getWeight());
                        int prevMaxHr = result.getMaxHr();
                        // A stored max HR of 0 is replaced by 220 minus age. For example, age 25
                        // gives 195.
                        if (prevMaxHr == 0) {
                            prevMaxHr = 220 - DateTimeUtil.getAge(result.getDateOfBirth());
                        }
                        userEntity.setMaxHr(prevMaxHr);
                        userEntity.setMemberType(result.getMemberType());
                        userEntity.setContactNumber(result.getPhoneNumber());
                        userEntity.setStartDate(result.getStartDate());
                        userEntity.setSubscriptionDuration(result.getMembershipDuration());
                        // The colons are removed from the device value. The values "android" and
                        // "ios" are stored as an empty MAC. For example, "AA:BB" becomes "AABB".
                        String userDevice = result.getDevice().replace(":", "");
                        if (userDevice.equalsIgnoreCase("android") || userDevice.equalsIgnoreCase("ios"))
                            userDevice = "";
                        userEntity.setDeviceMac(userDevice);
                        userEntity.setAge(UserParams.getAge(userDob));
                        Timber.d(userEntity.toString());
                        if (insert) {
                            userDAO.insert(userEntity);
                        } else {
                            userDAO.update(userEntity);
                        }
                    }
                    return Result.success();
                }else {
                    // Codes 500 to 598 are retried. Other unsuccessful codes fail the work.
                    if (userResponse.code() >= 500 && userResponse.code() < 599) {
                        return Result.retry();
                    } else {
                        return Result.failure();
                    }
                }
            }else {
                // The master-list response uses the same range: 500 to 598 retry, and every other
                // code fails.
                if (response.code() >= 500 && response.code() < 599) {
                    return Result.retry();
                } else {
                    return Result.failure();
                }
            }
        }catch (IOException e){
            // Network errors are retried.
            Timber.e(e);
            // Network errors retry here, whereas the batch-restore worker reports them as success.
            return Result.retry();
        }catch (Exception e){
            // Any other exception fails the work without a retry.
            Timber.e(e);
            // This includes parse errors and null bodies. Rows already written are kept.
            return Result.failure();
        }
    }
}
