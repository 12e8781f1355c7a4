/*
 * Links or unlinks a user's email to the current trainer on the server. The "add_user" flag
 * selects addUserEmail, or cascadeUser when the flag is false. Both calls send the stored
 * "trainer_id" preference as "fcm_id" and the input "email_id". Unlike the sibling workers, a
 * failure here asks WorkManager to retry.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;
import timber.log.Timber;

public class ToggleEmailApiWorker extends Worker {
    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;

    /**
     * The cast assumes the context passed in is the ApplicationClass instance itself.
     */
    public ToggleEmailApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    /**
     * Returns success with the input data as output, or retry when the call throws or the
     * server rejects it.
     */
    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();
        boolean isMember = data.getBoolean("is_member", false);
        // Defaults to true, so a request without the flag makes the add call.
        boolean add_user = data.getBoolean("add_user",
                true);
        String userId = data.getString("email_id");

        Map<String, String> map = new HashMap<>();
        map.put("fcm_id", spfApp.getString("trainer_id", ""));
        map.put("email_id", userId);

        try {
            Response<?> response;
            if (add_user)
                response = apiInterface.addUserEmail(map).execute();
            else
                response = apiInterface.cascadeUser(map).execute();
            if (!response.isSuccessful())
                return Result.retry();
        } catch (Exception e) {
            Timber.e(e);
            return Result.retry();
        }
        // Returning the input data lets a chained worker read the same keys, such as "email_id",
        // as its own input.
        return Result.success(data);
    }
}
