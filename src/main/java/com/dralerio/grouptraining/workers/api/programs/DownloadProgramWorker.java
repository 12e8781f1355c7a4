/*
 * Pulls training programs from the server into local storage as a background job. doWork first
 * fetches three preset programs under a fixed fcm id. It then fetches either the single program
 * named by "program_mongo_id" or, when that input is empty, every id in the trainer's master list.
 * For each program, downloadProgram inserts a ProgramEntity under the server's local_program_id,
 * removes that id's old detail rows, and inserts one detail row for each program_data element. The
 * uuid field is set at the start of doWork and used by downloadProgram whenever no fcm id is
 * passed, so it must be assigned before any download.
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
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.GetProgramResponse;
import com.dralerio.grouptraining.retrofit.response.MasterList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;

public class DownloadProgramWorker extends Worker {

    String uuid;

    @Inject
    ApiInterface apiInterface;
    @Inject
    SharedPreferences spfApp;
    @Inject
    ProgramDao programDao;
    @Inject
    ProgramDetailDao programDetailDao;

    public DownloadProgramWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) getApplicationContext()).getAppComponent().inject(this);

    }

    @NonNull
    @Override
    public Result doWork() {
        uuid = spfApp.getString("trainer_id", "");
        String programMongoId = getInputData().getString("program_mongo_id");
        // Preset programs are always fetched under a fixed fcm id
        String presetFcmId = "YOUR_PRESET_FCM_ID";
        // The preset results are ignored, so a failed preset does not change the job's outcome.
        downloadProgram("60e69ce993377c203353785f", presetFcmId);
        downloadProgram("60e69f0c93377c2033537861", presetFcmId);
        downloadProgram("60e6a2b993377c2033537863", presetFcmId);

        if (!TextUtils.isEmpty(programMongoId)) {
            // downloadProgram returns false only when it caught an exception, so an error HTTP
            // response still counts as success here.
            if (downloadProgram(programMongoId, null))
                return Result.success();
        } else {
            try {
                Response<MasterList> response = apiInterface.getMasterList(uuid).execute();
                if (response.isSuccessful()) {
                    Timber.d(response.toString());
                    MasterList body = response.body();
                    // A null body or null data throws, which the catch turns into failure.
                    String[] programIDArray = body.getData().getProgramIDArray();
                    // Individual results are ignored; once the master list arrives the job
                    // succeeds, even when the array is empty.
                    for (String id : programIDArray) downloadProgram(id, null);
                    return Result.success();
                }
            } catch (Exception e) {
                Timber.e(e);
            }
        }
        return Result.failure();
    }

    /**
     * mongoProgramID is the server id to fetch, and id overrides the fcm id, with null meaning
     * uuid. Returns false only on an exception; a non-successful response writes nothing and still
     * returns true.
     */
    private boolean downloadProgram(String mongoProgramID, String id) {
        Map<String, String> params = new HashMap<>();
        params.put("fcm_id", id == null ? uuid : id);
        params.put("hrm_program_id", mongoProgramID);
        try {
            Call<GetProgramResponse> program = apiInterface.getProgram(params);
            Response<GetProgramResponse> response = program.execute();
            if (response.isSuccessful()) {
                GetProgramResponse programResponse = response.body();
                GetProgramResponse.Data data = programResponse.getData();
                // The server-supplied local_program_id becomes the local program id that links the
                // entity to its detail rows.
                long local_program_id = data.getLocal_program_id();
                ProgramEntity program_entity = new ProgramEntity();
                program_entity.setName(data.getProgram_name());
                program_entity.setProgramMongoID(mongoProgramID);
                program_entity.setProgramId(local_program_id);
                program_entity.setDuration(data.getTotal_duration());
                Timber.d(program_entity.toString());
                programDao.insert(program_entity);

                // Detail rows for this program id are deleted before the new ones are inserted, so
                // downloading again does not append to old rows.
                programDetailDao.deleteItem(local_program_id);
                JsonArray program_data = data.getProgram_data();
                // The pre-increment numbers rows from 1, so the third element gets sequence 3.
                int sequence = 0;
                for (int i = 0; i < program_data.size(); i++) {
                    JsonObject object = program_data.get(i).getAsJsonObject();
                    // A missing key throws here; detail rows already inserted are not removed, and
                    // the method returns false.
                    long duration = object.get("duration").getAsLong();
                    int zone = object.get("zone").getAsInt();
                    int zone_type = object.get("zone_type").getAsInt();
                    ProgramDetailEntity detailEntity = new ProgramDetailEntity();
                    detailEntity.setSequenceNumber(++sequence);
                    detailEntity.setProgramID(local_program_id);
                    detailEntity.setZone(zone);
                    detailEntity.setDuration(duration);
                    detailEntity.setWorkoutType(zone_type);
                    Timber.d(detailEntity.toString());
                    programDetailDao.insert(detailEntity);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            return false;
        }
        return true;
    }
}
