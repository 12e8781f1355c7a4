/*
 * For one batch given in the job's input, takes the first date row the DAO returns from the start
 * of today onward and asks the server, through getCloneById, for that batch and date. Every
 * returned record with a non-empty device MAC gets a "Live Session Started" FCM push sent to its
 * user's email through WorkCreator. doWork must store batchId and mongoId before
 * checkDBandMakeCall runs, because the action reads them from the fields. Failures inside the
 * action reach only the observer's onError and are logged, so doWork reports success either way.
 */
package com.dralerio.grouptraining.workers.api.notification;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.InvitesResponse;
import com.dralerio.grouptraining.workers.WorkCreator;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class NotifySessionStartedWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    BatchDatesDao batchDatesDao;
    @Inject
    ApiInterface apiInterface;

    /**
     * Shared between doWork and the action in checkDBandMakeCall; before doWork runs they hold 0
     * and null.
     */
    long batchId;
    String mongoId;


    public NotifySessionStartedWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {
        Data data = getInputData();

        // A missing key yields 0, which the date query then uses as the batch id.
        batchId = data.getLong("batch_id", 0);
        mongoId = data.getString("batch_id_mongo");

        // The database and network work runs on this worker's thread and has finished by the
        // time this call returns.
        checkDBandMakeCall();

        return Result.success();
    }


    void checkDBandMakeCall() {

        Completable.fromAction(() -> {
            Calendar start = Calendar.getInstance();
            start.setTimeInMillis(System.currentTimeMillis());
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);

            //get List of all batch dates from the start of today onward
            List<BatchDatesEntity> batchDatesEntityList = batchDatesDao.getAllDatesGreaterThan(batchId, start.getTimeInMillis());

            // With no date rows from today onward, no request is made and the action completes
            // normally.
            if (batchDatesEntityList.size() > 0) {
                // Only the first row in the DAO's returned order is used as the batch date sent to
                // the server.
                long tsId = batchDatesEntityList.get(0).getTsId();
                String trainerId = spfApp.getString("trainer_id", "");

                Map<String, Object> params = new HashMap<>();
                // The stored trainer id is sent under the "fcm_id" key; when nothing is stored,
                // the empty string default is sent.
                params.put("fcm_id", trainerId);
                params.put("batch_id", mongoId);
                params.put("batch_date", tsId);

                // execute() blocks, which is acceptable here because the action runs on
                // the worker's background thread.
                Response<InvitesResponse> response = apiInterface.getCloneById(params).execute();
                // An unsuccessful HTTP response is dropped without an error, so it ends in
                // onComplete rather than onError.
                if (response.isSuccessful()) {
                    InvitesResponse body = response.body();

                    for (InvitesResponse.Data datum : body.getData()) {
                        // Only records with a non-empty device MAC are notified; records with a
                        // null or empty MAC are skipped.
                        if (!TextUtils.isEmpty(datum.getDeviceMac())) {
                            String userEmail = datum.getUserEmail();
                            Timber.d("Live Session Invite Accepted by: %s", userEmail);

                            WorkCreator workCreator = new WorkCreator(getApplicationContext());
                            workCreator.notifyViaFCM("Live Session Started",
                                    "Your trainer has started the live session",
                                    "live_session_started",
                                    userEmail);
                        }
                    }
                }
            }
        })
                .subscribeOn(Schedulers.trampoline())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        Timber.d("onSubscribe");
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("onComplete");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Exceptions thrown by the DAO, by execute() (such as IOException) or
                        // while reading the body end here and are only logged.
                        Timber.e(e);
                    }
                });
    }
}
