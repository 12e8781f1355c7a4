/*
 * Syncs one locally stored training program with the server as a background job. With "isDelete"
 * true, it asks the server to delete the program named by "program_mongo_id". Otherwise it loads
 * the program with "program_id" and its detail rows from the DAOs, packs the rows into a JSON
 * string, and posts them with the name, local id and duration through addUpdateProgram. The
 * trainer id from preferences goes as "fcm_id" on both paths. When the program has no server id
 * yet, the id the server returns is saved through programDao.updateMongoID, so later runs send it
 * as program_id.
 */
package com.dralerio.grouptraining.workers.api.programs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramData;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.ProgramResponse;
import com.dralerio.grouptraining.retrofit.vo.ProgramBody;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class CRUDProgramWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;
    @Inject
    ProgramDao programDao;
    @Inject
    ProgramDetailDao programDetailDao;

    public CRUDProgramWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        // The empty default means a missing trainer id is sent as an empty string rather than
        // stopping the job.
        String uuid = spfApp.getString("trainer_id", "");
        boolean delete = getInputData().getBoolean("isDelete", false);
        String programMongoId = getInputData().getString("program_mongo_id");
        Timber.d("Delete => %s, %s", programMongoId, delete);
        if (delete) {
            // Deleting needs the server id, so a program that was never uploaded fails without a
            // request.
            if (TextUtils.isEmpty(programMongoId))
                return Result.failure();
            Map<String, Object> params = new HashMap<>();
            params.put("fcm_id", uuid);
            params.put("hrm_program_id", programMongoId);
            try {
                Call<ResponseBody> deleteProgram = apiInterface.deleteProgram(params);
                Response<ResponseBody> response = deleteProgram.execute();
                // A non-successful response falls through to the failure at the end of the method.
                if (response.isSuccessful())
                    return Result.success();
            } catch (Exception e) {
                Timber.e(e);
            }
        } else {
            // A missing input becomes id 0; if no program is found, the job falls through to
            // failure.
            long programID = getInputData().getLong("program_id", 0);
            ProgramEntity programByID = programDao.getProgramByID(programID);
            if (programByID != null) {
                Timber.d("Uploading => %s", programByID.toString());
                List<ProgramData> programDataList = programDetailDao.getProgramDetailListForUploadByID(programID);
                // An empty detail list sends nothing and ends in failure.
                if (programDataList.size() > 0) {
                    Gson gson = new Gson();
                    // The TypeToken gives Gson the full List<ProgramData> type for serialization,
                    // and a list is expected to come out as a JSON array.
                    JsonElement jsonElement =
                            gson.toJsonTree(programDataList, new TypeToken<List<ProgramData>>() {}.getType());
                    if (!jsonElement.isJsonArray())
                        return Result.failure();
                    JsonArray jsonArray = jsonElement.getAsJsonArray();
                    // The detail rows travel as one string field; for example, two rows become the
                    // text "[{...},{...}]", not a nested array.
                    String programDataString = jsonArray.toString();
                    ProgramBody programBody = new ProgramBody(uuid, programByID.getName(),
                            String.valueOf(programByID.getProgramId()), programByID.getDuration(), programDataString);
                    Timber.d("ProgramBody: %s", programBody.toString());
                    String id = programByID.getProgramMongoID();
                    // program_id is set only when a server id exists, and the same test picks the
                    // branch below.
                    if (!TextUtils.isEmpty(id))
                        programBody.setProgram_id(id);
                    String jsonString = gson.toJson(programBody);
                    // Converting back into a Map makes Gson read numbers as Double, so a duration
                    // of 30 is sent as 30.0.
                    Map map = new Gson().fromJson(jsonString, Map.class);
                    try {
                        if (!TextUtils.isEmpty(id)) {
                            Response<ProgramResponse> response = apiInterface.addUpdateProgram(map).execute();
                            Timber.d(response.toString());
                            if (response.isSuccessful())
                                return Result.success();
                        } else {
                            // A new program gets its server id from the response body, and that id
                            // is written back to the local row.
                            Response<ProgramResponse> response = apiInterface.addUpdateProgram(map).execute();
                            if (response.isSuccessful()) {
                                ProgramResponse programResponse = response.body();
                                Timber.d(programResponse.toString());
                                programDao.updateMongoID(programByID.getProgramId(),
                                        programResponse.getProgram_id());
                                return Result.success();
                            }
                        }
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
            }
        }
        // Every path that did not return success ends here, including a caught exception.
        return Result.failure();
    }

}
