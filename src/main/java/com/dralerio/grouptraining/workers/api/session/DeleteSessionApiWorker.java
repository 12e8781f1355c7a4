/*
 * Runs as background work that asks the server to remove one session. It sends two values through
 * a blocking call: the stored "trainer_id" preference as "fcm_id", and the "session_id" input. The
 * constructor injects the dependencies, so they are set before doWork runs. A non-2xx response or
 * any exception ends the job as failure, and it is never retried.
 */
package com.dralerio.grouptraining.workers.api.session;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class DeleteSessionApiWorker extends Worker{

    @Inject
    ApiInterface apiInterface;
    @Inject
    SharedPreferences spfApp;
    @Inject
    SessionResultDAO sessionResultDAO;

    public DeleteSessionApiWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
        ((ApplicationClass)appContext).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data       = getInputData();
        Map<String, Object> map = new HashMap<>();
        // An unset trainer id is sent as an empty string, and a missing session_id input is sent
        // as 0, so the request goes out either way.
        map.put("fcm_id", spfApp.getString("trainer_id",""));
        map.put("session_id", data.getLong("session_id", 0));

        try{
            boolean isSuccessful=apiInterface.removeSession(map).execute().isSuccessful();
            if(isSuccessful){
                return Result.success();
            }else{
                return Result.failure();
            }
        }catch (Exception e){
            // The exception is only logged, then execution falls through to the failure return
            // below.
            Timber.e(e);
        }

        return Result.failure();
    }
}
