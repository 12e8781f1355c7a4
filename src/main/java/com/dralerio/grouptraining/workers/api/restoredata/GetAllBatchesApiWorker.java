/*
 * Rebuilds the local batch tables from the server's batch list for the trainer id stored in shared
 * preferences. Each batch is written with its dates or repeat days, and its member links are
 * rebuilt from the members whose device is stored locally. A member who has no local user row is
 * fetched from the server through handleUserResponse. After the loop, local batches that the
 * server did not return are deleted. Server errors from 500 to 598 request a retry, and other
 * error codes fail the work.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.GetAllBatchesResult;
import com.dralerio.grouptraining.retrofit.response.GetUserProfile;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.utils.calc.UserParams;
import com.dralerio.grouptraining.workers.WorkCreator;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetAllBatchesApiWorker extends Worker {


    @Inject
    SharedPreferences spfApp;

    @Inject
    ApiInterface apiInterface;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    DeviceDao deviceDao;

    @Inject
    UBJoinDao ubJoinDao;

    @Inject
    UserDAO userDAO;

    @Inject
    BatchDatesDao batchDatesDao;


    /**
     * Injection must happen here. Every field is used in doWork and would be null without it.
     */
    public GetAllBatchesApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ApplicationClass app = (ApplicationClass) getApplicationContext();
        app.getAppComponent().inject(GetAllBatchesApiWorker.this);
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            // A missing trainer id is sent as an empty string.
            String trainerId = spfApp.getString("trainer_id", "");

            Response<GetAllBatchesResult> batchesResponse = apiInterface.getAllBatches(trainerId).execute();

            if (batchesResponse.isSuccessful()) {
                // The body is used without a null check.
                List<GetAllBatchesResult.BatchResult> batchResultList = batchesResponse.body().getData();

                long batchId;
                for (GetAllBatchesResult.BatchResult batchResult : batchResultList) {
                    batchId = batchResult.getBatch_id();
                    BatchEntity batchEntity = new BatchEntity();
                    batchEntity.setBatchID(batchId);
                    batchEntity.setBatchMongoID(batchResult.getMongoBatchId());
                    batchEntity.setBatchName(batchResult.getBatch_name());
                    batchEntity.setBatchActivityType(batchResult.getBatch_category());
                    batchEntity.setBatchTrainer(batchResult.getBatch_trainer());
                    batchEntity.setBatchLife(batchResult.getBatchLife());
                    batchEntity.setProgramID(batchResult.getProgramID());
                    batchEntity.setAssignDevice(batchResult.isAssignDevice());
                    batchEntity.setBatchLimit(batchResult.getBatchLimit());
                    batchEntity.setBatchType(batchResult.getBatchCategory());
                    batchEntity.setBatchZone(batchResult.getBatchZone());
                    batchEntity.setClassPayment(batchResult.getClassPayment());
                    batchEntity.setAmountPerSession(batchResult.getAmountPerSession());
                    batchEntity.setCurrency(batchResult.getCurrency());
                    // Batch Timing
                    batchEntity.setBatchTiming(batchResult.getStartTime() + "_" + batchResult.getEndTime());
                    // Removing the colons turns "06:30" into "0630", which parses to the integer
                    // 630, so times compare as numbers. Any text that is not a number after the
                    // colons are removed throws NumberFormatException, and the IOException handler
                    // does not catch it.
                    int startTimeInt = Integer.parseInt(batchResult.getStartTime().replaceAll(":", ""));
                    batchEntity.setStartTime(startTimeInt);

                    // Batch Days & Start/End Time
                    if (batchEntity.getBatchLife() == 1) {
                        String[] batchDays = batchResult.getBatchDate();
                        // Given two or more dates, the days are stored as "first=last". For
                        // example, ["100","200","300"] gives "100=300", and each date gets its own
                        // batch-date row.
                        if (batchDays != null && batchDays.length > 1) {
                            batchEntity.setBatchDays(batchDays[0] + "=" + batchDays[batchDays.length - 1]);
                            Timber.d(batchEntity.toString());
                            batchesDAO.insert(batchEntity);
                            BatchDatesEntity entity;
                            for (String date : batchDays) {
                                entity = new BatchDatesEntity();
                                entity.setBatchID(batchId);
                                // Each date must parse as a long. A non-numeric date throws out of
                                // doWork, and the rows already written remain.
                                entity.setTsId(Long.parseLong(date));
                                batchDatesDao.insert(entity);
                            }
                        } else {
                            // Given no dates or exactly one date, the batch id takes the place of
                            // the date range, and a single batch-date row uses the batch id as its
                            // tsId. A single date is not stored.
                            batchEntity.setBatchDays(batchId + "=" + batchId);
                            Timber.d(batchEntity.toString());
                            batchesDAO.insert(batchEntity);
                            BatchDatesEntity entity = new BatchDatesEntity();
                            entity.setBatchID(batchId);
                            entity.setTsId(batchId);
                            batchDatesDao.insert(entity);
                        }
                    } else {
                        // Batch Days as a comma-separated list of repeat days
                        int[] repeatArray = batchResult.getRepeatArray();
                        StringBuilder builderDays = new StringBuilder();
                        if(repeatArray != null && repeatArray.length > 0){
                            for (int i : repeatArray) {
                                builderDays.append(i).append(",");
                            }
                            // This removes the trailing comma that the loop above leaves.
                            if (!TextUtils.isEmpty(builderDays)) {
                                builderDays = new StringBuilder(builderDays.substring(0, builderDays.length() - 1));
                            }
                        }
                        batchEntity.setBatchDays(builderDays.toString());
                        Timber.d(batchEntity.toString());
                        batchesDAO.insert(batchEntity);
                        BatchDatesEntity entity = new BatchDatesEntity();
                        entity.setBatchID(batchId);
                        entity.setTsId(batchId);
                        batchDatesDao.insert(entity);
                    }
                    Timber.d(batchEntity.toString());

                    // Users
                    ubJoinDao.deleteAllForBatch(batchEntity.getBatchID());
                    List<GetAllBatchesResult.BatchResult.BatchMembers> members = batchResult.getBatch_members();
                    if(members != null && members.size() > 0) {
                        Timber.d("#####################");
                        for (GetAllBatchesResult.BatchResult.BatchMembers member : members) {

                            // The colons are removed so the MAC matches the stored form. For
                            // example, "AA:BB:CC" becomes "AABBCC". A null MAC throws
                            // NullPointerException.
                            String deviceMac = member.getDeviceMacAdd().replace(":", "");
                            DeviceEntity deviceEntity = deviceDao.getDeviceByMac(deviceMac);
                            // Skip members whose device is not stored locally
                            if (deviceEntity == null)
                                continue;
                            String email = member.getMemberEmail();
                            // An unknown user is fetched and inserted before the link is written.
                            // An IOException from this fetch goes to the outer handler and stops
                            // processing of all remaining batches.
                            UserEntity userEntity = userDAO.getUser(email);
                            if(userEntity == null){
                                Map<String, String> map = new HashMap<>();
                                map.put("email", email);
                                Response<List<GetUserProfile>> userResponse = apiInterface.getUser(map).execute();
                                handleUserResponse(email, userResponse);
                            }
                            Timber.d(member.toString());
                            UBJoinEntity ubJoinEntity = new UBJoinEntity();
                            // The id combines the batch and the email. For example, batch 42 and
                            // email "x" give "42_x".
                            ubJoinEntity.setId(batchId + "_" + email);
                            ubJoinEntity.setBatchID(batchId);
                            // tsId holds the batch id, matching the batch-date rows written for
                            // repeat-day batches and for dated batches with fewer than two dates.
                            ubJoinEntity.setTsId(batchId);
                            ubJoinEntity.setDateAdded(System.currentTimeMillis());
                            ubJoinEntity.setDeviceMac(deviceMac);
                            ubJoinEntity.setEmail(email);
                            boolean userPrimeIsDevicePersonal = deviceEntity.isDevicePersonal();
                            ubJoinEntity.setDevicePersonal(userPrimeIsDevicePersonal);
                            // A personal device also becomes the user's prime device.
                            if(userPrimeIsDevicePersonal)
                                userDAO.updatePrimeDevice(email, deviceMac);
                           // The links were deleted above, so a row exists here only when the same
                           // email appeared earlier in this member list. A repeated member is
                           // linked once.
                           if(ubJoinDao.getUBJoinEntity(batchId, email) == null) {
                                Timber.d(ubJoinEntity.toString());
                                // A failed insert is logged, and the remaining members are still
                                // processed.
                                try {
                                    ubJoinDao.insert(ubJoinEntity);
                                } catch (Exception e) {
                                    Timber.e("Error: %s", ubJoinEntity.toString());
                                }
                                // To update user database for prime
                                if (deviceEntity.isDevicePersonal()) {
                                    // The user row is read again and written back through update
                                    // after the prime-device change.
                                    UserEntity entity = userDAO.getUser(email);
                                    if (entity != null) {
                                        userDAO.update(entity);
                                    }
                                }
                            }

                        }
                    }
                    //Batch Users End

                }
                // Remove local batches that the server no longer returns
                long[] batchIds = new long[batchResultList.size()];
                for (int i = 0; i < batchResultList.size(); i++) {
                    batchIds[i] = batchResultList.get(i).getBatch_id();
                }
                batchesDAO.deleteNotInList(batchIds);
                return Result.success();
            }else {
                // Codes 500 to 598 are retried. Every other unsuccessful code fails the work.
                if (batchesResponse.code() >= 500 && batchesResponse.code() < 599) {
                    return Result.retry();
                } else {
                    return Result.failure();
                }
            }
        }catch (IOException e){
            Timber.e(e);
            return Result.success();
        }
    }

    /**
     * Inserts a local user built from the first result of the first profile in the response, then
     * registers the email on the server. An unsuccessful response does nothing. An empty list
     * throws IndexOutOfBoundsException, which the IOException handler in doWork does not catch.
     */
    private void handleUserResponse(String email, Response<List<GetUserProfile>> userResponse){
        if(userResponse.isSuccessful()){

            GetUserProfile.Result result = userResponse.body().get(0).getResultList().get(0);
            UserEntity entity = new UserEntity();
            entity.setDateAdded(System.currentTimeMillis());
            entity.setDateUpdated(System.currentTimeMillis());
            String userDob = result.getDateOfBirth();
            entity.setDob(userDob);
            entity.setEmail(email);
            // Only the exact text "male" maps to "M". Any other value maps to "F", and a null
            // gender throws.
            entity.setGender(result.getGender().equals("male") ? "M" : "F");
            entity.setHeight_cm(result.getHeight());
            entity.setProfilePicture(result.getProfilePhoto());
            entity.setUserName(result.getName());
            entity.setWeight_kg(result.getWeight());
            int prevMaxHr = result.getMaxHr();
            // A max HR of 0 means none was stored, so 220 minus age is used. For example, age 30
            // gives 190.
            if (prevMaxHr == 0) {
                prevMaxHr = 220 - DateTimeUtil.getAge(result.getDateOfBirth());
            }
            entity.setMaxHr(prevMaxHr);
            entity.setMemberType(result.getMemberType());
            entity.setContactNumber(result.getPhoneNumber());
            entity.setStartDate(result.getStartDate());
            entity.setSubscriptionDuration(result.getMembershipDuration());
            entity.setAge(UserParams.getAge(userDob));
            userDAO.insert(entity);
            // The image download is queued with the email returned by the server, not the email
            // that was requested.
            new WorkCreator(getApplicationContext()).downloadImageWorker(result.getEmail());

            // The trainer id is sent under the key "fcm_id" together with the user's email.
            Map<String, String> map = new HashMap<>();
            String trainerId = spfApp.getString("trainer_id", "");
            map.put("fcm_id", trainerId);
            map.put("email_id", email);
            try {
                // A failure here is only logged, and the user insert above is kept.
                apiInterface.addUserEmail(map).execute();
            }catch (Exception e){
                Timber.e(e);
            }
        }
    }
}
