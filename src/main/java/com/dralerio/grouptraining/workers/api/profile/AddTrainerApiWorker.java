/*
 * Background job that either registers a trainer with the server or removes that trainer's email
 * link, chosen by the "add_user" input flag. The input "trainer_email" keys both the local trainer
 * row and its batch list, and the stored "trainer_id" preference is sent as "fcm_id". Registration
 * makes two server calls in order and reports success only when both succeed; removal makes a
 * single call. A non-successful response or an exception caught around these calls ends in
 * failure, not retry.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer.TrainerEntity;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class AddTrainerApiWorker extends Worker {
    /**
     * The injected fields stay null until the constructor's inject call has run.
     */
    @Inject
    ApiInterface apiInterface;
    @Inject
    TrainerDao trainerDao;
    @Inject
    TBJoinDao tbJoinDao;
    @Inject
    SharedPreferences spfApp;

    /**
     * The cast assumes the context passed in is the ApplicationClass instance itself, since
     * getApplicationContext is not used here.
     */
    public AddTrainerApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        String email = data.getString("trainer_email");
        // Defaults to false, so a request without the flag takes the removal branch.
        boolean addTrainer = data.getBoolean("add_user", false);

        // Looked up by the input email; only the add branch reads name and gender from this row.
        TrainerEntity trainer = trainerDao.getTrainer(email);
        Map<String, Object> map = new HashMap<>();
        map.put("trainer_email", email);
        if (addTrainer) {
            map.put("trainer_name", trainer.getName());
            map.put("trainer_gender", trainer.getGender());
            // The trainer's batch list is copied into a new list and sent as the second argument,
            // next to the field map.
            ArrayList batches = new ArrayList<>(tbJoinDao.getBatchListForTrainer(email));
            try {
                Response<com.dralerio.grouptraining.retrofit.response.Response> response =
                        apiInterface.addTrainer(map, batches).execute();
                if (response.isSuccessful()) {
                    // The second call runs only after the first returned a success status, and
                    // only its result decides success; if it fails, control falls through to
                    // failure even though the trainer was already added.
                    Map<String, String> fcmMap = new HashMap<>();
                    fcmMap.put("fcm_id", spfApp.getString("trainer_id", ""));
                    fcmMap.put("trainer_email", email);
                    if (apiInterface.addTrainerEmail(fcmMap).execute().isSuccessful())
                        return Result.success();
                } else {
                    // A rejected first call is only logged, and control continues to the failure
                    // return.
                    Timber.e(response.message());
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            // Removal sends the email plus the stored trainer id, which is an empty string when
            // the preference is absent.
            map.put("fcm_id", spfApp.getString("trainer_id", ""));
            try {
                if (apiInterface.removeTrainerEmail(map).execute().isSuccessful())
                    return Result.success();
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        // Reached when a call returns a non-success status or throws inside the try blocks.
        return Result.failure();
    }
}
