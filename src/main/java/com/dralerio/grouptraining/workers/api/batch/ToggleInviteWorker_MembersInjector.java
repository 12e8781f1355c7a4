/*
 * Fills the four @Inject fields of ToggleInviteWorker. It holds one Provider each for preferences,
 * batch DAO, API interface and device DAO, and create builds a new injector from them.
 * injectMembers fetches one instance from each provider and passes it to the matching static
 * setter, which assigns the package-private field. The workCreator field is not touched here
 * because the worker builds it itself.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Every injectMembers call pulls values from the providers again, so instance sharing depends on
 * the providers' scopes.
 */
public final class ToggleInviteWorker_MembersInjector implements MembersInjector<ToggleInviteWorker> {
    private final Provider<SharedPreferences> spfAppProvider;

    private final Provider<BatchesDAO> batchesDAOProvider;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<DeviceDao> deviceDaoProvider;

    /**
     * Providers are stored as given and not resolved until injectMembers runs.
     */
    public ToggleInviteWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
                                              Provider<BatchesDAO> batchesDAOProvider,
                                              Provider<ApiInterface> apiInterfaceProvider,
                                              Provider<DeviceDao> deviceDaoProvider) {
        this.spfAppProvider = spfAppProvider;
        this.batchesDAOProvider = batchesDAOProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.deviceDaoProvider = deviceDaoProvider;
    }

    /**
     * Static factory with the same argument order as the constructor.
     */
    public static MembersInjector<ToggleInviteWorker> create(
            Provider<SharedPreferences> spfAppProvider,
            Provider<BatchesDAO> batchesDAOProvider,
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<DeviceDao> deviceDaoProvider
    ) {
        return new ToggleInviteWorker_MembersInjector(
                spfAppProvider,
                batchesDAOProvider,
                apiInterfaceProvider,
                deviceDaoProvider
        );
    }

    /**
     * Fields are set in the order spfApp, batchesDAO, apiInterface, deviceDao, with one get() call
     * per provider per call.
     */
    @Override
    public void injectMembers(ToggleInviteWorker instance) {
        ToggleInviteWorker_MembersInjector.injectSpfApp(instance,
                spfAppProvider.get());
        ToggleInviteWorker_MembersInjector.injectBatchesDAO(instance,
                batchesDAOProvider.get());
        ToggleInviteWorker_MembersInjector.injectApiInterface(instance,
                apiInterfaceProvider.get());
        ToggleInviteWorker_MembersInjector.injectDeviceDao(instance,
                deviceDaoProvider.get());
    }

    /**
     * Each static setter assigns one field with no null check and can be used on its own.
     */
    public static void injectSpfApp(ToggleInviteWorker instance,
                                    SharedPreferences spfApp) {
        instance.spfApp = spfApp;
    }

    public static void injectBatchesDAO(ToggleInviteWorker instance, BatchesDAO batchesDAO) {
        instance.batchesDAO = batchesDAO;
    }

    public static void injectApiInterface(ToggleInviteWorker instance,
                                          ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectDeviceDao(ToggleInviteWorker instance, DeviceDao deviceDao) {
        instance.deviceDao = deviceDao;
    }
}
