/*
 * Runs the data side of one live group workout. connectMqtt clears the live ranking table, records
 * a new session row keyed by the current time in milliseconds, connects to the broker and
 * subscribes to "/" plus the room name. Every message on that topic is parsed from JSON into a
 * live ranking row and a heart-rate detail row tied to that session ID. The screen reads the
 * rankings as LiveData sorted by a filter code, and its clock calls setTime, which on each whole
 * minute writes per-member results and updates the session's end time and duration. connectMqtt
 * must complete before setTime or insertSessionResult run, since both use the session it creates.
 */
package com.dralerio.grouptraining.live_workouts;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;
import com.dralerio.grouptraining.db.live_ranks.ClanSessionEntity;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsEntity;
import com.dralerio.grouptraining.db.session_details.SessionValuesPojo;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.ResponseAgoraToken;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import retrofit2.Response;

import timber.log.Timber;

public class LiveRankingViewModel extends AndroidViewModel {
    /** The broker the members' apps publish their live values to, over TLS. */
    public static String MQTT_BROKER_URL = "ssl://mqtt.example:8883";
    /**
     * One client per view model, built in the constructor with a random client ID; connect,
     * subscribe, unsubscribe and disconnect all go through it.
     */
    private MqttAndroidClient client;
    /**
     * Set by connectMqtt; unsubscribe reads it, so it stays null until a connect has been started.
     */
    private String topic;
    private Gson gson;
    /**
     * Quality of service 0 for the subscription: each message is delivered at most once, with no
     * acknowledgement.
     */
    private int qos = 0;
    private Type collectionType = new TypeToken<Collection<ClanSessionEntity>>() {
    }.getType();
    private CompositeDisposable compositeDisposable;
    /**
     * Called for every message on the subscribed topic; the payload text goes to
     * parseMqttResponse, which does the database work off the callback thread.
     */
    private IMqttMessageListener iMqttMessageListener = (s, mqttMessage) -> {
        parseMqttResponse(mqttMessage.toString());
    };
    @Inject
    SharedPreferences spfApp;

    @Inject
    ApiInterface clubApiInterface;

    @Inject
    ClanSessionDao clanSessionDao;

    @Inject
    UserDAO userDao;

    @Inject
    BatchesDAO batchesDAO;
    @Inject
    SessionDAO sessionDAO;
    @Inject
    SessionDetailsDAO sessionDetailsDAO;
    @Inject
    SessionResultDAO sessionResultDAO;
    /**
     * Created and inserted by connectMqtt, then changed in place and updated by
     * insertSessionResult at each minute save.
     */
    private SessionEntity sessionEntity;
    /**
     * Elapsed workout seconds from the last setTime call; written into the session's duration.
     */
    private long seconds;
    /**
     * Wall-clock milliseconds at connect time, used as the session row's ID and as the key of
     * every detail and result row.
     */
    private long sessionID;
    private IMqttToken subToken;
    private IMqttToken unsubToken;

    public LiveRankingViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
        compositeDisposable = new CompositeDisposable();
        gson = new Gson();

        String clientId = MqttClient.generateClientId();
        Timber.d("Mqtt Client ID: %s => %s", clientId, MQTT_BROKER_URL);
        client = new MqttAndroidClient(application, MQTT_BROKER_URL, clientId);
    }

    @Override
    protected void onCleared() {
        // Cancels any minute saves from setTime that are still pending; the MQTT connection is
        // left to disconnectMqtt.
        compositeDisposable.dispose();
        super.onCleared();
    }

    public long getSessionId() {
        return sessionID;
    }

    /**
     * Returns a cold Completable: nothing happens until it is subscribed, and each subscription
     * repeats the whole setup with a new session ID. Database work runs on the io scheduler;
     * completion is signalled from the connect callback after subscribe has been tried, so a
     * subscribe exception is only logged and the Completable still completes. A connect failure
     * goes to onError.
     */
    public Completable connectMqtt(String roomName, long batchID) {
        return Completable.create(emitter -> {
            // Old live ranks are wiped first, so the ranking list only shows members heard from in
            // this session.
            clanSessionDao.deleteAll();

            // Expects a batch with this ID to exist; its own ID is copied into the session.
            BatchEntity batchEntity = batchesDAO.getBatchByID(batchID);

            sessionEntity = new SessionEntity();
            sessionID = System.currentTimeMillis();
            sessionEntity.setSessionID(sessionID);
            sessionEntity.setSessionBatchID(batchEntity.getBatchID());
            // Recovery time and duration start at zero; insertSessionResult fills in the duration
            // later.
            sessionEntity.setRecoveryTime(0);
            sessionEntity.setSessionTime(0);

            sessionDAO.insert(sessionEntity);

            // A room name of "gym1" gives the topic "/gym1".
            topic = "/" + roomName;
            MqttConnectOptions options = new MqttConnectOptions();
            options.setUserName("<MQTT_USERNAME>");
            options.setPassword("<MQTT_PASSWORD>".toCharArray());
            // Lets the client reconnect by itself after a dropped link.
            options.setAutomaticReconnect(true);

            IMqttToken connection = client.connect(options);
            connection.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("MQTT connect onSuccess");
                    try {
                        // The returned token is kept in subToken; messages then arrive at
                        // iMqttMessageListener.
                        subToken = client.subscribe(topic, qos, iMqttMessageListener);
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                    emitter.onComplete();
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Something went wrong e.g. connection timeout or firewall problems
                    Timber.e(exception);
                    // tryOnError does not throw if the downstream has already been disposed.
                    emitter.tryOnError(exception);
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs connectMqtt to have set topic. A synchronous exception from the client is caught and
     * logged; the asynchronous result reaches only the log, through the callback.
     */
    void unsubscribe() {
        try {
            Timber.d("unsubscribe");
            unsubToken = client.unsubscribe(topic);
            unsubToken.setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("unsubscribe: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (Exception e) {
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    /**
     * Callers get no signal back; success and failure are only logged.
     */
    public void disconnectMqtt() {
        try {
            Timber.d("disconnect");
            client.disconnect().setActionCallback(new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Timber.d("disconnect: onSuccess");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Timber.e(exception);
                }
            });
        } catch (MqttException e) {
            Timber.d(e.toString());
            Timber.e(e);
        }
    }

    /**
     * Each payload must be one JSON object matching ClanSessionEntity. The work runs on the
     * computation scheduler and is not added to compositeDisposable; the observer disposes its own
     * subscription on completion or error, and errors such as bad JSON are only logged.
     */
    private void parseMqttResponse(final String mqttMessage) {
        Completable.fromAction(() -> {
            final ClanSessionEntity clanSessionEntity = gson.fromJson(mqttMessage, ClanSessionEntity.class);
            clanSessionDao.insert(clanSessionEntity);
            final String userEmail = clanSessionEntity.getUser_email();

            // The detail row copies the message's heart rate and start time under the current
            // sessionID; insertSessionResult later reads these rows back per user.
            SessionDetailsEntity sessionDetailsEntity = new SessionDetailsEntity();
            sessionDetailsEntity.setSessionID(sessionID);
            sessionDetailsEntity.setUserEmail(userEmail);
            sessionDetailsEntity.setHrValue(clanSessionEntity.getHr());
            sessionDetailsEntity.setTimeStamp(clanSessionEntity.getStartTime());
            sessionDetailsDAO.insert(sessionDetailsEntity);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e);
                        disposable.dispose();
                    }
                });
    }

    /**
     * Percent of maximum heart rate in integer arithmetic, capped at 99: maxHR 190 with an average
     * of 150 gives 15000 / 190 = 78, while averages of 189 and 200 give 99 and 105, both returned
     * as 99. A maxHR of zero throws ArithmeticException.
     */
    public int getAvgHRZone(int maxHR, int avgHRperMinute) {
        int zone = (avgHRperMinute * 100) / maxHR;
        return zone > 98 ? 99 : zone;
    }

    /**
     * Filter codes: 1 sorts by heart rate, 2 by effort score, 3 by intensity; any other value,
     * including 0, sorts by calories.
     */
    LiveData<List<ClanSessionEntity>> getRankingsForCurrentSession(int filter) {
        switch (filter) {
            case 2:
                return clanSessionDao.getLiveSessionByEffortScore();

            case 1:
                return clanSessionDao.getLiveSessionByHR();

            case 3:
                return clanSessionDao.getLiveSessionByIntensity();

            default:
                return clanSessionDao.getLiveSessionByCalories();
        }
    }

    /**
     * Builds a new list on each call, with four labels in a fixed order.
     */
    public List<String> getFilter() {
        List<String> filter = new ArrayList<>();

        filter.add("Calories");
        filter.add("Heart Rate");
        filter.add("Effort Score");
        filter.add("Active Time");
        return filter;
    }

    /**
     * Makes a blocking Retrofit call on the io scheduler. An unsuccessful response or an empty
     * body yields an empty string, not an error, while an exception thrown by execute reaches
     * onError.
     */
    public Single<String> getAgoraToken(String channel, String uid) {
        return Single.fromCallable(() -> {
            Map<String, String> map = new HashMap<>();
            map.put("channel", channel);
            map.put("uid", uid);
            Response<ResponseAgoraToken> mResponseAuthToken = clubApiInterface.getAgoraToken(map).execute();
            if (mResponseAuthToken.isSuccessful() && mResponseAuthToken.body() != null) {
                ResponseAgoraToken responseAgoraToken = mResponseAuthToken.body();
                return responseAgoraToken.getToken();
            }
            return "";
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Saves when the count is a multiple of 60, including 0: 60 and 120 trigger a save, 61 does
     * not. Unboxing means a null argument throws.
     */
    public void setTime(Long mSeconds) {
        this.seconds = mSeconds;

        if (mSeconds % 60 == 0) {
            compositeDisposable.add(insertSessionResult().subscribe(() -> Timber.d("Session Saved"),
                    Timber::e));
        }
    }

    public Completable insertSessionResult() {
        return Completable.fromAction(() -> {
            List<ClanSessionEntity> clanSessionEntityList = clanSessionDao.getAllData();
            Log.e("ClansessionEntity","alldata "+clanSessionEntityList);
            for (ClanSessionEntity clanSessionEntity : clanSessionEntityList) {
                UserEntity userEntity = userDao.getUser(clanSessionEntity.getUser_email());
                // A member missing from the local users table gets no result; the others still do.
                if (userEntity == null) continue;
                String userEmail = userEntity.getEmail();
                String sessionResultID = sessionID + "_" + userEmail;

                SessionValuesPojo sessionValuesPojo = sessionDetailsDAO.getHRPojoForUser(sessionID, userEmail);
                // Members with no heart-rate average yet (0) get no result in this save.
                if (sessionValuesPojo.getAvgHR() == 0) {
                    continue;
                }

                SessionResultEntity sessionResultEntity = new SessionResultEntity();

                sessionResultEntity.setId(sessionResultID);
                sessionResultEntity.setSessionID(sessionID);
                sessionResultEntity.setEmail(userEmail);
                sessionResultEntity.setActiveTimeSeconds(clanSessionEntity.getActive_time());
                sessionResultEntity.setAvgHR(sessionValuesPojo.getAvgHR());
                sessionResultEntity.setAvgHRZone(clanSessionEntity.getHr_zone());
                sessionResultEntity.setCalories(clanSessionEntity.getCalories());
                sessionResultEntity.setEffortScore(clanSessionEntity.getEffort_score());
                sessionResultEntity.setUserStartTime(clanSessionEntity.getStartTime());
                sessionResultEntity.setUserEndTime(System.currentTimeMillis());

                sessionResultDAO.insert(sessionResultEntity);
            }

            // Runs even when no member got a result, so the session's end time and duration still
            // advance with each save.
            sessionEntity.setSessionEndTime(System.currentTimeMillis());
            sessionEntity.setSessionTime((int) seconds);
            sessionDAO.update(sessionEntity);

            Timber.d("Updated: %s", sessionEntity.toString());
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
