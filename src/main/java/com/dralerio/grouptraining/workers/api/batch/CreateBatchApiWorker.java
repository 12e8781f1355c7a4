/*
 * Pushes one locally stored batch to the server. doWork loads the batch by the batch_id input,
 * turns its fields into an AddBatchBody, converts that to a generic map through Gson, and sends it
 * with weekday numbers and stored timestamps. A batch without a server ID is created, the returned
 * ID is written back to the database, and a notification is requested through WorkCreator. A batch
 * that already has a server ID is sent as an edit. An unsuccessful create and a thrown exception
 * inside the call block both return retry.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.AddBatchResult;
import com.dralerio.grouptraining.retrofit.vo.AddBatchBody;
import com.dralerio.grouptraining.utils.calc.DateTimeUtil;
import com.dralerio.grouptraining.workers.WorkCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class CreateBatchApiWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;

    @Inject
    BatchesDAO batchesDAO;
    @Inject
    BatchDatesDao batchDatesDao;
    @Inject
    UserDAO userDAO;

    /**
     * Reassigned at the start of each doWork run from the database.
     */
    BatchEntity batchEntity;
    WorkCreator workCreator;


    public CreateBatchApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ApplicationClass applicationClass = (ApplicationClass)getApplicationContext();
        applicationClass.getAppComponent().inject(this);

        // Built once per worker instance and used by alertAllUsers.
        workCreator = new WorkCreator(getApplicationContext());
    }

    @NonNull
    @Override
    public Result doWork() {

        Data inputData = getInputData();
        // 0 is the fallback ID when the input has no batch_id.
        long batchID = inputData.getLong("batch_id", 0);


        batchEntity = batchesDAO.getBatchByID(batchID);

        Timber.d(batchEntity.toString());

        // Timing is stored as "<start>_<end>"
        String[] timings = batchEntity.getBatchTiming().split("_");

        // The timing needs two parts. For example, "0900_1030" gives a start of "0900" and an end
        // of "1030".
        AddBatchBody addBatchBody = new AddBatchBody(
                spfApp.getString("trainer_id", ""),
                batchEntity.getBatchName(),
                batchEntity.getBatchActivityType(),
                batchEntity.getBatchTrainer(),
                timings[0],
                timings[1],
                batchEntity.getBatchMongoID(),
                batchEntity.getBatchLife(),
                String.valueOf(batchEntity.getProgramID()),
                batchEntity.isAssignDevice(),
                batchEntity.getBatchLimit(),
                batchEntity.getBatchType(),
                batchEntity.getBatchZone(),
                batchEntity.getClassPayment(),
                batchEntity.getAmountPerSession(),
                batchEntity.getCurrency());

        ArrayList<Integer> ofWeek = new ArrayList<>();
        // Timestamps are fetched whatever the batch life is, and both the create call and the edit
        // call receive them.
        List<Long> allTsForId = batchDatesDao.getAllTsForId(batchEntity.getBatchID());

        // For life 0, batchDays is a comma list of integers: "1,3,5" gives ofWeek [1, 3, 5].
        // parseInt runs outside the try block, so an entry that cannot be parsed is not turned
        // into a retry.
        if (batchEntity.getBatchLife() == 0) {
            String batchDays = batchEntity.getBatchDays();
            String[] weekDays = batchDays.split(",");
            for (String week: weekDays) {
                ofWeek.add(Integer.parseInt(week));
            }

        } else if (batchEntity.getBatchLife() == 1) {
            Timber.d("Clone Size: %d", allTsForId.size());

            for (Long timeStamp : allTsForId) {
                Calendar calendar = Calendar.getInstance();
                Date date = new Date(timeStamp);
                calendar.setTime(date);
                Timber.d(DateTimeUtil.calendarToString(calendar));
            }
        }

        // Round-tripping through JSON turns the body into a Map keyed by the serialized field
        // names. Gson reads JSON numbers into an untyped Map as Double, so integer fields come
        // back as values like 5.0.
        Gson gson = new GsonBuilder().create();
        String bodyJSONString = gson.toJson(addBatchBody);
        Timber.d(bodyJSONString);
        Gson gson2 = new Gson();
        Map bodyMap = gson2.fromJson(bodyJSONString, Map.class);


        try {
            // A null or empty server ID marks a batch the server has not stored yet, so it is
            // created; otherwise it is edited.
            if (TextUtils.isEmpty(batchEntity.getBatchMongoID())) {
                Response<AddBatchResult> batchResponse = apiInterface.createNewBatch(bodyMap,
                        batchEntity.getBatchID(), ofWeek, allTsForId).execute();


                if (batchResponse.isSuccessful()) {
                    AddBatchResult addBatchResult = batchResponse.body();
                    Timber.d(addBatchResult.toString());

                    String batchIdMongo = addBatchResult.getBatch_id();

                    batchEntity.setBatchMongoID(batchIdMongo);
                    Timber.d(batchEntity.toString());
                    // Persisting the returned ID makes the next run for this batch take the edit
                    // branch instead of creating it again.
                    batchesDAO.update(batchEntity);

                    alertAllUsers(batchEntity.getBatchName());
                } else {
                    return Result.retry();
                }
            } else {
                // Unlike the create call, the edit call is not given the local batch ID.
                apiInterface.editBatch(bodyMap, ofWeek, allTsForId).execute();
            }
        } catch (Exception e) {
            Timber.e(e);
            return Result.retry();
        }


        // Success is returned once the call completes; a failed create or a thrown call asks
        // WorkManager to run this work again.
        return Result.success();
    }

    /**
     * Builds a fixed title, a message containing the batch name and the action key
     * new_batch_created, then passes them to WorkCreator.notifyViaFCM with a null final argument.
     */
    private void alertAllUsers(String batchName) {
        String title = "New Batch Available";
        String message = "Your trainer has created a new batch '" + batchName+"'. Check your invites for more details";
        String action = "new_batch_created";

        workCreator.notifyViaFCM(title, message, action, null);
    }
}
