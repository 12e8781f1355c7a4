/*
 * Fills the five @Inject fields of UploadBatchUsersWorker. It holds one Provider each for
 * preferences, batch DAO, join DAO, API interface and device DAO. create builds a new injector
 * from them. injectMembers fetches one instance per provider and passes it to the matching static
 * setter, which assigns the package-private field directly. For that reason this class must stay
 * in the worker's package.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call pulls values from every provider again, so instance sharing between
 * workers depends on the providers' scopes.
 */
public final class UploadBatchUsersWorker_MembersInjector implements MembersInjector<UploadBatchUsersWorker> {
    private final Provider<SharedPreferences> spfAppProvider;

    private final Provider<BatchesDAO> batchesDAOProvider;

    private final Provider<UBJoinDao> ubJoinDaoProvider;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<DeviceDao> deviceDaoProvider;

    /**
     * Providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public UploadBatchUsersWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
                                                  Provider<BatchesDAO> batchesDAOProvider,
                                                  Provider<UBJoinDao> ubJoinDaoProvider,
                                                  Provider<ApiInterface> apiInterfaceProvider,
                                                  Provider<DeviceDao> deviceDaoProvider) {
        this.spfAppProvider = spfAppProvider;
        this.batchesDAOProvider = batchesDAOProvider;
        this.ubJoinDaoProvider = ubJoinDaoProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.deviceDaoProvider = deviceDaoProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor.
     */
    public static MembersInjector<UploadBatchUsersWorker> create(
            Provider<SharedPreferences> spfAppProvider,
            Provider<BatchesDAO> batchesDAOProvider,
            Provider<UBJoinDao> ubJoinDaoProvider,
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<DeviceDao> deviceDaoProvider
    ) {
        return new UploadBatchUsersWorker_MembersInjector(
                spfAppProvider,
                batchesDAOProvider,
                ubJoinDaoProvider,
                apiInterfaceProvider,
                deviceDaoProvider
        );
    }

    /**
     * Fields are set in the order spfApp, batchesDAO, ubJoinDao, apiInterface, deviceDao, with one
     * get() call per provider per invocation.
     */
    @Override
    public void injectMembers(UploadBatchUsersWorker instance) {
        UploadBatchUsersWorker_MembersInjector.injectSpfApp(instance,
                spfAppProvider.get());
        UploadBatchUsersWorker_MembersInjector.injectBatchesDAO(instance,
                batchesDAOProvider.get());
        UploadBatchUsersWorker_MembersInjector.injectUbJoinDao(instance,
                ubJoinDaoProvider.get());
        UploadBatchUsersWorker_MembersInjector.injectApiInterface(instance,
                apiInterfaceProvider.get());
        UploadBatchUsersWorker_MembersInjector.injectDeviceDao(instance,
                deviceDaoProvider.get());
    }

    /**
     * Each static setter writes one field with no null check and can be used without the others.
     */
    public static void injectSpfApp(UploadBatchUsersWorker instance,
                                    SharedPreferences spfApp) {
        instance.spfApp = spfApp;
    }

    public static void injectBatchesDAO(UploadBatchUsersWorker instance, BatchesDAO batchesDAO) {
        instance.batchesDAO = batchesDAO;
    }

    public static void injectUbJoinDao(UploadBatchUsersWorker instance, UBJoinDao ubJoinDao) {
        instance.ubJoinDao = ubJoinDao;
    }

    public static void injectApiInterface(UploadBatchUsersWorker instance,
                                          ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectDeviceDao(UploadBatchUsersWorker instance, DeviceDao deviceDao) {
        instance.deviceDao = deviceDao;
    }
}
