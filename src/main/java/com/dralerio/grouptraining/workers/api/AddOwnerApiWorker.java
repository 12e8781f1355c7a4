/*
 * Sends the club owner's stored profile to the server as one blocking API call from a WorkManager
 * background job. The constructor pulls the preferences store and API interface from the
 * application's component. doWork then reads the club fields from preferences, builds a string
 * map, executes addUpdateOwnerDetails synchronously and turns the HTTP outcome into a work result.
 */
package com.dralerio.grouptraining.workers.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.HashMap;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class AddOwnerApiWorker extends Worker{

    @Inject
    SharedPreferences spfApp;

    @Inject
    ApiInterface apiInterface;

    public AddOwnerApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // The cast requires the application object to be ApplicationClass, and injection must
        // finish here, before doWork reads spfApp or apiInterface.
        ApplicationClass applicationClass = (ApplicationClass)getApplicationContext();
        applicationClass.getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        // The empty default lets the check below treat a missing key and an empty stored value the
        // same way.
        String ownerEmail = spfApp.getString("club_email", "");

        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();

        // Fall back to the signed-in account's email when no club email is stored
        if (firebaseUser!=null && TextUtils.isEmpty(ownerEmail)) {
            ownerEmail = firebaseUser.getEmail();
        }

        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("fcm_id", spfApp.getString("trainer_id", ""));

        paramMap.put("club_name", spfApp.getString("club_name", ""));
        paramMap.put("club_email", ownerEmail);
        paramMap.put("club_address", spfApp.getString("club_address", ""));
        paramMap.put("club_phone", spfApp.getString("club_phone", ""));

        // Unlike the other keys, a missing token is sent as "NA" rather than as an empty string.
        paramMap.put("fcm_token", spfApp.getString("fcm_token", "NA"));
        paramMap.put("payment_id", spfApp.getString("account_id", ""));

        try {
            // execute() blocks until the reply arrives, which is acceptable because WorkManager
            // runs Worker.doWork off the main thread.
            Response<com.dralerio.grouptraining.retrofit.response.Response> result = apiInterface.addUpdateOwnerDetails(paramMap).execute();
            if (result.isSuccessful()) {
                Timber.d(result.body().toString());
                return Result.success();
            } else {
                Timber.e("Unsuccessful");
            }
        } catch (Exception e) {
            Timber.e(e);
        }


        // Non-2xx replies and exceptions both end here as failure rather than retry, so
        // WorkManager does not run this request again.
        return Result.failure();
    }
}
