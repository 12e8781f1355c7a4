/*
 * Restores a trainer's sessions and their per-member results from the server into the local
 * database as a WorkManager job. doWork reads the trainer id from shared preferences and fetches
 * the session list with a blocking call. It inserts one SessionEntity per entry and starts
 * downloadResult for each one. downloadResult fetches that session's results through an RxJava
 * Single on io threads, and inserts each result row through its own Completable. doWork does not
 * wait for these downloads, so it may return before any result is stored.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.AllSessionResponse;
import com.dralerio.grouptraining.retrofit.response.SessionResultResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

import timber.log.Timber;

public class GetAllSessionsApiWorker extends Worker {

    @Inject
    SharedPreferences spfApp;
    @Inject
    ApiInterface apiInterface;

    @Inject
    SessionDAO sessionDAO;
    @Inject
    BatchesDAO batchesDAO;
    @Inject
    SessionResultDAO sessionResultDAO;

    /**
     * The context passed in is cast straight to ApplicationClass, so it must be the application
     * object itself; any other context throws ClassCastException here.
     */
    public GetAllSessionsApiWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        ((ApplicationClass) context).getAppComponent().inject(this);
    }

    @NonNull
    @Override
    public Result doWork() {

        try {
            // A missing trainer_id key yields an empty string, which is still sent to the API.
            String trainerID = spfApp.getString("trainer_id", "");
            // execute runs synchronously on the worker's background thread, so this call needs no
            // scheduler.
            Response<AllSessionResponse> response = apiInterface.getAllSessions(trainerID).execute();

            if (response.isSuccessful()) {
                // A successful response with a null body throws here and lands in the outer catch,
                // which ends the whole loop.
                List<AllSessionResponse.SessionData> sessionList = response.body().getSession();
                for (AllSessionResponse.SessionData data : sessionList) {
                    long batchId = data.getBatch_id();

                    SessionEntity sessionEntity = new SessionEntity();
                    long sessionID = data.getSession_id();
                    sessionEntity.setSessionID(sessionID);
                    sessionEntity.setSessionTime(data.getSession_time());
                    sessionEntity.setSessionBatchID(batchId);
                    sessionEntity.setRecoveryTime(data.getRecovery_time());
                    sessionEntity.setSessionEndTime(data.getSession_end_time());
                    sessionEntity.setTargetTime(data.getTargetTime());
                    // A failed insert for one session is logged and skipped. Its results are still
                    // requested, and the loop moves on to the next session.
                    try {
                        Timber.d(sessionEntity.toString());
                        sessionDAO.insert(sessionEntity);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    downloadResult(sessionID);
                }

            } else {
                Timber.e("Error " + response.message());
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        // Success is returned on every path, including an unsuccessful response or an exception,
        // so WorkManager never retries this job.
        return Result.success();
    }

    /**
     * Fire-and-forget: the Single subscribes on io threads and its callbacks arrive on the main
     * thread. This method returns at once, and errors only reach the log.
     */
    private void downloadResult(long sessionID) {
        apiInterface.getResult(sessionID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<SessionResultResponse>() {
                    // Kept so that each terminal callback can dispose its own subscription after
                    // handling.
                    Disposable disposable;

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@NotNull SessionResultResponse sessionResultResponse) {
                        List<SessionResultResponse.Data> resultList =
                                sessionResultResponse.getData();
                        // A null result list inserts nothing, but the subscription is still
                        // disposed below.
                        if (resultList != null) {
                            for (SessionResultResponse.Data data : resultList) {
                                Timber.d(data.toString());
                                String email = data.getEmail();
                                String sessID = sessionID + "_" + email;
                                // Each result row gets its own Completable so the database write
                                // runs on an io thread rather than on the main thread that
                                // delivers onSuccess.
                                Completable.fromAction(() -> {
                                    SessionResultEntity entity = new SessionResultEntity();
                                    entity.setId(sessID);
                                    entity.setSessionID(sessionID);
                                    entity.setEmail(email);
                                    entity.setUserStartTime(data.getStartTime());
                                    entity.setActiveTimeSeconds(data.getSessionDuration());
                                    entity.setUserEndTime(data.getEndTime());
                                    entity.setAvgHR(data.getAvgHr());
                                    entity.setAvgHRZone(data.getHr_zone());
                                    entity.setCalories(data.getTotalCal());
                                    entity.setEffortScore(data.getEffort_score());
                                    entity.setHrScore(data.getEffort_score());
                                    entity.setDeviceName(data.getDeviceName());
                                    String macAddress = data.getDeviceMac();
                                    // Colons are stripped from the MAC, so AA:BB:CC:DD:EE:FF
                                    // becomes AABBCCDDEEFF. A null MAC throws inside the action
                                    // and is reported to onError.
                                    String device = macAddress.replace(":", "");
                                    entity.setDeviceMac(device);
                                    entity.setRuffierIndex(data.getRuffier_index());
                                    entity.setDicksonIndex(data.getDickson_index());
                                    entity.setTimeInTarget(data.getTargetTime());
                                    // Live-session state starts cleared: count is zero, the
                                    // session is off and the device is not connected.
                                    entity.setCount(0);
                                    entity.setSessionOn(false);
                                    entity.setIsConnected(false);
                                    Timber.d(entity.toString());
                                    sessionResultDAO.insert(entity);
                                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CompletableObserver() {
                                    Disposable disposable;

                                    @Override
                                    public void onSubscribe(@NotNull Disposable d) {
                                        disposable = d;
                                    }

                                    @Override
                                    public void onComplete() {
                                        Timber.d("Inserted: %s", sessID);
                                        disposable.dispose();
                                    }

                                    @Override
                                    public void onError(@NotNull Throwable e) {
                                        Timber.e(e);
                                        disposable.dispose();
                                    }
                                });

                            }
                        }
                        // Disposes the outer subscription right after the inner inserts are
                        // scheduled. Those inserts hold separate subscriptions, so this does not
                        // cancel them.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }
}
