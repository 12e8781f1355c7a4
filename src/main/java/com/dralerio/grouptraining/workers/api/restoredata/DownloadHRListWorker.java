/*
 * Downloads the stored heart-rate readings for one user and session from the server and saves each
 * reading as a local session-detail row. The email and session id come from the work input data.
 * The response is JSON: an array whose first element holds a "results" object that maps timestamps
 * to readings. Any exception during the call or the parsing ends the run as a failure.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import java.util.Iterator;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Response;

import timber.log.Timber;

public class DownloadHRListWorker extends Worker {

    @Inject
    ApiInterface apiInterface;

    @Inject
    SessionDetailsDAO sessionDetailsDAO;


    /**
     * The component fills the injected fields here, so the API client and DAO are ready before
     * WorkManager calls doWork.
     */
    public DownloadHRListWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(DownloadHRListWorker.this);
    }

    @Override
    public Result doWork() {

        Data inputData = getInputData();
        String email = inputData.getString("email");
        // A missing "session_id" becomes 0, and the rows are then saved under session 0.
        long sessionId = inputData.getLong("session_id",0);

        try {
            // The call runs synchronously on the worker's background thread.
            Response<ResponseBody> hrResponse = apiInterface.getHrList(email, sessionId).execute();
            if (hrResponse.isSuccessful() && hrResponse.body() != null) {
                String response = hrResponse.body().string();

                JSONArray jsonArray = new JSONArray(response);
                // Only the first array element is read. An empty array or a missing "results" key
                // throws, which ends the run as a failure.
                JSONObject resultJson = jsonArray.getJSONObject(0);
                JSONObject map = resultJson.getJSONObject("results");
                Iterator<String> iterator = map.keys();

                // Keys are timestamps, values are heart rate readings
                String keyString;
                // For example, the pair "1600000000000": "142" becomes timestamp 1600000000000
                // with heart rate 142.
                long keyTimeStamp;
                String valueString;
                while (iterator.hasNext()){
                    keyString = iterator.next();
                    // A non-numeric key or value throws, which ends the loop. The error is logged
                    // and the work fails, and rows inserted before it remain.
                    keyTimeStamp = Long.parseLong(keyString);
                    valueString = map.getString(keyString);
                    SessionDetailsEntity details = new SessionDetailsEntity();
                    details.setHrValue(Integer.parseInt(valueString));
                    details.setSessionID(sessionId);
                    details.setTimeStamp(keyTimeStamp);
                    details.setUserEmail(email);
                    Timber.d(details.toString());
                    sessionDetailsDAO.insert(details);
                }
            }
        }catch (Exception e){
            Timber.e(e);
            return Result.failure();
        }
        // An unsuccessful response or an empty body also reaches this line, so the run succeeds
        // without inserting anything.
        return Result.success();
    }
}
