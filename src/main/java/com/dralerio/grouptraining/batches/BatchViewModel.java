/*
 * Holds the LiveData that the batch screens observe and runs two background jobs against the local
 * database and the remote API. The constructor has the application's component fill the injected
 * fields, so the Application must be an ApplicationClass. Every setter uses postValue, so it can
 * be called from any thread. getDeviceHashMap republishes the stored devices as a map keyed by MAC
 * address. updateAllInvites pulls the server's invite list for each batch date in the current day
 * and rewrites the matching join rows.
 */
package com.dralerio.grouptraining.batches;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.dralerio.grouptraining.app.ApplicationClass;
import com.dralerio.grouptraining.db.batch.BatchEntity;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesEntity;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.devices.DeviceEntity;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user.UserEntity;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinEntity;
import com.dralerio.grouptraining.retrofit.ApiInterface;
import com.dralerio.grouptraining.retrofit.response.InvitesResponse;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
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

public class BatchViewModel extends AndroidViewModel {

    @Inject
    SharedPreferences spfApp;

    @Inject
    UserDAO userDAO;

    @Inject
    BatchesDAO batchesDAO;

    @Inject
    UBJoinDao ubJoinDao;

    @Inject
    DeviceDao deviceDao;

    @Inject
    BatchDatesDao batchDatesDao;

    @Inject
    ApiInterface apiInterface;

    private MutableLiveData<BatchEntity> currentBatchEntity;
    private MutableLiveData<List<UserEntity>> unallocatedUserMutableList;
    private MutableLiveData<List<UBJoinDao>> allocatedUserMutableList;

    /**
     * Has no setter; getDeviceHashMap is the only code here that fills it.
     */
    private MutableLiveData<HashMap<String, DeviceEntity>> deviceEntityMutableHashMap;
    private MutableLiveData<List<DeviceEntity>> primeDeviceMutableList;


    public SharedPreferences getSpfApp() {
        return spfApp;
    }

    public void setSpfApp(SharedPreferences spfApp) {
        this.spfApp = spfApp;
    }

    public UserDAO getUserDAO() {
        return userDAO;
    }

    public void setUserDAO(UserDAO userDAO) {
        this.userDAO = userDAO;
    }

    public MutableLiveData<BatchEntity> getCurrentBatchEntity() {
        return currentBatchEntity;
    }

    public void setCurrentBatchEntity(BatchEntity currentBatchEntity) {
        // postValue hands the value to the main thread. If several posts arrive before it runs,
        // observers see only the last one.
        this.currentBatchEntity.postValue(currentBatchEntity);
    }

    public MutableLiveData<List<UserEntity>> getUnallocatedUserMutableList() {
        return unallocatedUserMutableList;
    }

    public void setUnallocatedUserMutableList(List<UserEntity> unallocatedUserMutableList) {
        this.unallocatedUserMutableList.postValue(unallocatedUserMutableList);
    }

    public MutableLiveData<List<UBJoinDao>> getAllocatedUserMutableList() {
        return allocatedUserMutableList;
    }

    public void setAllocatedUserMutableList(List<UBJoinDao> allocatedUserMutableList) {
        this.allocatedUserMutableList.postValue(allocatedUserMutableList);
    }

    public MutableLiveData<HashMap<String, DeviceEntity>> getDeviceEntityMutableList() {
        return deviceEntityMutableHashMap;
    }

    public MutableLiveData<List<DeviceEntity>> getPrimeDeviceMutableList() {
        return primeDeviceMutableList;
    }

    public void setPrimeDeviceMutableList(List<DeviceEntity> primeDeviceMutableList) {
        this.primeDeviceMutableList.postValue(primeDeviceMutableList);
    }

    public BatchViewModel(Application application) {
        super(application);
        ((ApplicationClass) application).getAppComponent().inject(this);
        currentBatchEntity = new MutableLiveData<>();
        unallocatedUserMutableList = new MutableLiveData<>();
        allocatedUserMutableList = new MutableLiveData<>();
        deviceEntityMutableHashMap = new MutableLiveData<>();
        primeDeviceMutableList = new MutableLiveData<>();
    }

    /**
     * Reads every device on the io scheduler and posts a map from MAC address to device. If two
     * devices share a MAC, the later one in the list overwrites the earlier one. An empty table
     * posts an empty map. An error is only logged, and nothing is posted.
     */
    void getDeviceHashMap() {
        Completable.fromAction(() -> {
            List<DeviceEntity> allDevices = deviceDao.getAllEntries();
            HashMap<String, DeviceEntity> deviceEntityHashMap = new HashMap<>();
            for (DeviceEntity deviceEntity : allDevices) {
                deviceEntityHashMap.put(deviceEntity.getDeviceMac(), deviceEntity);
            }
            deviceEntityMutableHashMap.postValue(deviceEntityHashMap);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableObserver() {
                    // Kept from onSubscribe so the observer can dispose itself when it completes
                    // or fails.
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
     * Returns a cold Single, so nothing runs until it is subscribed. The database work and the
     * blocking network calls run on io, and the result arrives on the main thread. It emits true
     * only if at least one join row was inserted. Deleting rows alone leaves the result false.
     */
    Single<Boolean> updateAllInvites() {
        return Single.fromCallable(() -> {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Hour, minute, second and millisecond are set to 0. The end of the window is the same instant one calendar
            // day later, and adding DAY_OF_YEAR carries over month and year ends.
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long startTime = calendar.getTimeInMillis();
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            long endTime = calendar.getTimeInMillis();
            // Example: at 15:30 the window runs from 00:00 today to 00:00 tomorrow, so only batch
            // dates in the current calendar day are synced.
            List<BatchDatesEntity> batchDatesEntityList = batchDatesDao.getAllBatchesBetween(startTime, endTime);
            long timeStamp_ID;
            long batch_id;
            BatchEntity batchEntity;
            boolean isDataChanged = false;

            for (BatchDatesEntity batchDatesEntity : batchDatesEntityList) {
                batch_id = batchDatesEntity.getBatchID();
                timeStamp_ID = batchDatesEntity.getTsId();
                // Rows whose timestamp id equals their batch id are skipped and never sent to the
                // server.
                if (batch_id == timeStamp_ID) {
                    continue;
                }
                batchEntity = batchesDAO.getBatchByID(batch_id);
                String trainerId = spfApp.getString("trainer_id", "");

                // Request body: the stored trainer id under fcm_id, the batch's Mongo id, and the
                // timestamp id as batch_date.
                Map<String, Object> data = new HashMap<>();
                data.put("fcm_id", trainerId);
                data.put("batch_id", batchEntity.getBatchMongoID());
                data.put("batch_date", timeStamp_ID);

                Timber.d("===========================================");
                Timber.d("Batch ID: %s \n===>  TimeStamp_ID: %d", batchEntity.toString(), timeStamp_ID);
                // execute() blocks until the response arrives, which is why the callable is on io.
                // An IOException leaves the callable and fails the Single. The remaining dates are
                // then left unsynced, and rows already written stay.
                Response<InvitesResponse> response = apiInterface.getCloneById(data).execute();
                // On a non-success response the existing rows for this timestamp id are left
                // untouched.
                if (response.isSuccessful()) {
                    // Deleting before inserting makes the local rows for this timestamp id match
                    // the server's list, so an invite removed on the server disappears here.
                    ubJoinDao.deleteAllForTsId(timeStamp_ID);
                    for(InvitesResponse.Data invite: response.body().getData()){
                        Timber.d(invite.toString());
                        // TextUtils.isEmpty is true for both null and "", so invites without a
                        // device MAC are dropped.
                        if (!TextUtils.isEmpty(invite.getDeviceMac())) {
                            UBJoinEntity ubJoinEntity = new UBJoinEntity();
                            ubJoinEntity.setId(timeStamp_ID + "_" + invite.getUserEmail());
                            ubJoinEntity.setBatchID(batchEntity.getBatchID());
                            ubJoinEntity.setEmail(invite.getUserEmail());
                            ubJoinEntity.setDeviceMac(invite.getDeviceMac());
                            ubJoinEntity.setTsId(timeStamp_ID);
                            // Every row built from the server's list is marked as not using a
                            // personal device.
                            ubJoinEntity.setDevicePersonal(false);
                            ubJoinEntity.setDateAdded(System.currentTimeMillis());
                            Timber.d(ubJoinEntity.toString());
                            ubJoinDao.insert(ubJoinEntity);
                            isDataChanged = true;
                        }
                    }
                }

            }
            return isDataChanged;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
