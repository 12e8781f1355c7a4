/*
 * Holds the state of one running grid screen for a batch's training session. init stores the
 * batch, session and ts IDs, loads the batch and, when the batch has a program, that program and
 * its detail list, then inserts a new session row. Later calls read and update the same
 * SessionEntity, expose LiveData queries from the DAOs for results, users and batch members, and
 * push top-scoring results into a LiveData from a background query. Dependencies arrive by field
 * injection in the constructor, and init must run before any method that touches batchEntity or
 * sessionEntity.
 */
package com.dralerio.grouptraining.grid.grid;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program.ProgramEntity;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailEntity;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session.SessionEntity;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GridViewModel extends AndroidViewModel {


    /**
     * Injected fields stay package-private so the members injector in this package can assign them
     * directly; making them private would stop those assignments from compiling.
     */
    @Inject
    UserDAO userDAO;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    UBJoinDao ubJoinDao;

    @Inject
    SessionDAO sessionDAO;

    @Inject
    SessionResultDAO sessionResultDAO;

    @Inject
    SessionDetailsDAO sessionDetailsDAO;

    @Inject
    SharedPreferences spfApp;

    @Inject
    ApiInterface apiInterface;

    @Inject
    ProgramDao programDao;

    @Inject
    ProgramDetailDao programDetailDao;

    /**
     * Filled only by refreshTopUser, which posts the latest top-users list into it.
     */
    private MutableLiveData<List<SessionResultEntity>> mutableTopThreeLiveData;

    /**
     * Starts as false through postValue, so observers see false only after the main thread handles
     * the post, not synchronously in the constructor.
     */
    public MutableLiveData<Boolean> sessionEnded;

    private BatchEntity batchEntity;

    private long batchID;

    private long sessionID;

    /**
     * Used instead of batchID to look up members when the batch has a nonzero batch life; see
     * getBatchList.
     */
    private long tsID;

    private List<ProgramDetailEntity> programDetailEntityList;

    private ProgramEntity programEntity;

    private SessionEntity sessionEntity;

    private long programID;

    private boolean isBoostEnabled, showTopUsers,  playBeep;

    /**
     * Boost duration in milliseconds, derived from the boost_duration preference in minutes.
     */
    private int boost;

    /**
     * Becomes true the first time getProgramDetailEntityList is called and is never reset to
     * false.
     */
    private boolean isProgramStarted;

    public GridViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
        mutableTopThreeLiveData = new MutableLiveData<>();
        sessionEnded = new MutableLiveData<>();
        sessionEnded.postValue(false);
        // Minutes to milliseconds: the default 7 gives 7 * 60 * 1000 = 420000; a stored value
        // above about 35791 minutes would overflow int.
        boost = spfApp.getInt("boost_duration", 7) * 60 * 1000;
        showTopUsers = true;
    }

    /**
     * Reads the batch and program directly through the DAOs, then inserts the session, so it must
     * be called once before any getter that uses the session or batch.
     */
    public void init(long batchID, long sessionID, long tsID) {
        this.batchID = batchID;
        this.sessionID = sessionID;
        this.tsID = tsID;

        sessionEntity = new SessionEntity();
        sessionEntity.setSessionID(sessionID);
        sessionEntity.setSessionBatchID(batchID);

        batchEntity = batchesDAO.getBatchByID(batchID);
        this.programID = batchEntity.getProgramID();


        // A program ID of 0 means the batch has no program, leaving programEntity,
        // programDetailEntityList and the target time unset.
        if (programID != 0) {
            setUpProgramView();
        }

        // Inserted after setUpProgramView so the stored row already carries the program duration
        // as its target time.
        sessionDAO.insert(sessionEntity);
    }

    /**
     * If no program is found for the ID, programDetailEntityList stays null, and callers of
     * getProgramDetailEntityList must allow for that.
     */
    private void setUpProgramView() {

        programEntity = programDao.getProgramByID(programID);
        if (programEntity != null) {
            sessionEntity.setTargetTime(programEntity.getDuration());
            programDetailEntityList = programDetailDao.getProgramDetailListByID(programID);
        }
    }

    /**
     * Deletes by the held entity, unlike deleteSession, which deletes by sessionID; does nothing
     * if init never ran.
     */
    public void deleatSession() {
        if (sessionEntity != null) {
            sessionDAO.delete(sessionEntity);
        }
    }

    public boolean isProgramStarted() {
        return isProgramStarted;
    }

    public long getTargetTime() {
        return sessionEntity.getTargetTime();
    }

    public ProgramEntity getProgramEntity() {
        return programEntity;
    }

    /**
     * Has a side effect: marks the program as started, which isProgramStarted reports from then
     * on.
     */
    public List<ProgramDetailEntity> getProgramDetailEntityList() {
        isProgramStarted = true;
        return programDetailEntityList;
    }

    public SessionEntity getSessionEntity() {
        return sessionEntity;
    }

    public LiveData<List<SessionResultEntity>> getSessionDetails() {
        return sessionResultDAO.getSessionDetails(sessionID, true);
    }

    /**
     * A batch life of 0 selects members by batchID; any other value selects them by tsID.
     */
    public LiveData<List<UBJoinEntity>> getBatchList() {
        if (batchEntity.getBatchLife() == 0) {
            return ubJoinDao.getLiveBatchDetailsByID(batchID);
        } else {
            return ubJoinDao.getLiveBatchDetailsByTsID(tsID);
        }
    }

    /**
     * Mutates the shared sessionEntity and writes the whole entity back, so the target time set in
     * init is stored again as well.
     */
    public void updateSessionTime(int seconds,long sessionEndTime) {
        sessionEntity.setSessionTime(seconds);
        sessionEntity.setSessionEndTime(sessionEndTime);
        sessionDAO.update(sessionEntity);
    }

    public LiveData<List<UserEntity>> getLiveAllEntries() {
        return userDAO.getLiveAllEntries();
    }

    /**
     * Reads the SharedPreferences value on each call rather than the playBeep field.
     */
    public boolean isPlayBeep() {
        return getNeedToPlayBeep();
    }

    public void setPlayBeep(boolean playBeep) {
        setNeedToPlayBeep(playBeep);
    }

    public boolean isBoostEnabled() {
        return isBoostEnabled;
    }

    public void setBoostEnabled(boolean boostEnabled) {
        isBoostEnabled = boostEnabled;
    }

    public int getBoost() {
        return boost;
    }

    public void setBoost(int boost) {
        this.boost = boost;
    }

    public void deleteSession() {
        sessionDAO.deleteSession(sessionID);
    }

    public BatchEntity getBatchEntity() {
        return batchEntity;
    }

    public MutableLiveData<List<SessionResultEntity>> getTopThreeLive() {
        return mutableTopThreeLiveData;
    }

    public LiveData<BatchEntity> getBatchData(long batchID) {
        return batchesDAO.getBatchLiveByID(this.batchID);
    }

    /**
     * Runs getTopUsers for this session with the ac_score argument on an io thread and delivers
     * the result on the main thread; fromCallable emits one list and then completes.
     */
    public void refreshTopUser() {

        Observable.fromCallable(() -> sessionResultDAO.getTopUsers(sessionID, "ac_score"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<SessionResultEntity>>() {

                    Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<SessionResultEntity> sessionResultEntities) {
                        Timber.d("Size: %d", sessionResultEntities.size());
                        mutableTopThreeLiveData.postValue(sessionResultEntities);
                        // Disposes right after the single emission; the later dispose in
                        // onComplete has no further effect.
                        disposable.dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the top-users LiveData keeps its previous
                        // value.
                        Timber.e(e);
                        disposable.dispose();
                    }

                    @Override
                    public void onComplete() {
                        disposable.dispose();
                    }
                });
    }

    public void setShowTopUsers(boolean showTopUsers) {
        this.showTopUsers = showTopUsers;
    }

    public boolean showTopUsers() {
        return showTopUsers;
    }


    public boolean getNeedToSyncLive() {
        return spfApp.getBoolean("key_need_to_sync", false);
    }

    public boolean getNeedToPlayBeep() {
        return spfApp.getBoolean("need_to_play_beep", false);
    }

    public void setNeedToPlayBeep(boolean isChecked) {
        // commit writes synchronously, so the new value is stored before this returns; its success
        // result is not checked.
        spfApp.edit().putBoolean("need_to_play_beep", isChecked).commit();
    }

    public void setSeconds(int seconds) {
    }
}
