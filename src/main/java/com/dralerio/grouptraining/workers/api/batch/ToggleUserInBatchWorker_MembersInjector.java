/*
 * Fills the five @Inject fields of ToggleUserInBatchWorker. It holds one Provider each for
 * preferences, API interface, device DAO, join DAO and batch DAO. create builds a new injector
 * from them. injectMembers fetches one instance per provider and hands it to the matching static
 * setter, which assigns the package-private field, so this class must stay in the worker's
 * package. The worker's own context field is not injected.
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
 * Each injectMembers call asks every provider again, so whether workers share instances depends on
 * the providers' scopes.
 */
public final class ToggleUserInBatchWorker_MembersInjector implements MembersInjector<ToggleUserInBatchWorker> {
    private final Provider<SharedPreferences> spfAppProvider;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<DeviceDao> deviceDaoProvider;

    private final Provider<UBJoinDao> ubJoinDaoProvider;

    private final Provider<BatchesDAO> batchesDAOProvider;

    /**
     * Providers are stored as given; nothing is resolved until injectMembers runs.
     */
    public ToggleUserInBatchWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
                                                   Provider<ApiInterface> apiInterfaceProvider,
                                                   Provider<DeviceDao> deviceDaoProvider,
                                                   Provider<UBJoinDao> ubJoinDaoProvider,
                                                   Provider<BatchesDAO> batchesDAOProvider) {
        this.spfAppProvider = spfAppProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.deviceDaoProvider = deviceDaoProvider;
        this.ubJoinDaoProvider = ubJoinDaoProvider;
        this.batchesDAOProvider = batchesDAOProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static MembersInjector<ToggleUserInBatchWorker> create(
            Provider<SharedPreferences> spfAppProvider,
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<DeviceDao> deviceDaoProvider,
            Provider<UBJoinDao> ubJoinDaoProvider,
            Provider<BatchesDAO> batchesDAOProvider
    ) {
        return new ToggleUserInBatchWorker_MembersInjector(
                spfAppProvider,
                apiInterfaceProvider,
                deviceDaoProvider,
                ubJoinDaoProvider,
                batchesDAOProvider
        );
    }

    /**
     * Fields are set in the order spfApp, apiInterface, deviceDao, ubJoinDao, batchesDAO, with one
     * get() call per provider per invocation.
     */
    @Override
    public void injectMembers(ToggleUserInBatchWorker instance) {
        ToggleUserInBatchWorker_MembersInjector.injectSpfApp(instance,
                spfAppProvider.get());
        ToggleUserInBatchWorker_MembersInjector.injectApiInterface(instance,
                apiInterfaceProvider.get());
        ToggleUserInBatchWorker_MembersInjector.injectDeviceDao(instance,
                deviceDaoProvider.get());
        ToggleUserInBatchWorker_MembersInjector.injectUbJoinDao(instance,
                ubJoinDaoProvider.get());
        ToggleUserInBatchWorker_MembersInjector.injectBatchesDAO(instance,
                batchesDAOProvider.get());
    }

    /**
     * Each static setter assigns one field with no null check and can be called on its own.
     */
    public static void injectSpfApp(ToggleUserInBatchWorker instance,
                                    SharedPreferences spfApp) {
        instance.spfApp = spfApp;
    }

    public static void injectApiInterface(ToggleUserInBatchWorker instance,
                                          ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectDeviceDao(ToggleUserInBatchWorker instance, DeviceDao deviceDao) {
        instance.deviceDao = deviceDao;
    }

    public static void injectUbJoinDao(ToggleUserInBatchWorker instance, UBJoinDao ubJoinDao) {
        instance.ubJoinDao = ubJoinDao;
    }

    public static void injectBatchesDAO(ToggleUserInBatchWorker instance, BatchesDAO batchesDAO) {
        instance.batchesDAO = batchesDAO;
    }
}
