/*
 * Fills the four @Inject fields of GetInvitesForDateWorker. It holds one Provider per dependency,
 * and create wraps them in a new injector. injectMembers asks each provider for an instance and
 * hands it to the matching static inject method, which assigns the field directly. The fields are
 * package-private, so this class must stay in the worker's package.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Each injectMembers call asks the providers again, so whether workers share instances depends on
 * how the providers are scoped.
 */
public final class GetInvitesForDateWorker_MembersInjector implements MembersInjector<GetInvitesForDateWorker> {
    private final Provider<SharedPreferences> spfAppProvider;

    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<BatchesDAO> batchesDAOProvider;

    private final Provider<UBJoinDao> ubJoinDaoProvider;

    /**
     * Providers are only stored here; nothing is fetched until injectMembers runs.
     */
    public GetInvitesForDateWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
                                                   Provider<ApiInterface> apiInterfaceProvider,
                                                   Provider<BatchesDAO> batchesDAOProvider,
                                                   Provider<UBJoinDao> ubJoinDaoProvider) {
        this.spfAppProvider = spfAppProvider;
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.batchesDAOProvider = batchesDAOProvider;
        this.ubJoinDaoProvider = ubJoinDaoProvider;
    }

    /**
     * Static factory taking the providers in the same order as the constructor.
     */
    public static MembersInjector<GetInvitesForDateWorker> create(
            Provider<SharedPreferences> spfAppProvider,
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<BatchesDAO> batchesDAOProvider,
            Provider<UBJoinDao> ubJoinDaoProvider
    ) {
        return new GetInvitesForDateWorker_MembersInjector(
                spfAppProvider, apiInterfaceProvider, batchesDAOProvider, ubJoinDaoProvider
        );
    }

    /**
     * Fields are set in the order spfApp, apiInterface, batchesDAO, ubJoinDao, with one get() call
     * per provider per invocation.
     */
    @Override
    public void injectMembers(GetInvitesForDateWorker instance) {
        GetInvitesForDateWorker_MembersInjector.injectSpfApp(instance,
                spfAppProvider.get());
        GetInvitesForDateWorker_MembersInjector.injectApiInterface(instance,
                apiInterfaceProvider.get());
        GetInvitesForDateWorker_MembersInjector.injectBatchesDAO(instance,
                batchesDAOProvider.get());
        GetInvitesForDateWorker_MembersInjector.injectUbJoinDao(instance,
                ubJoinDaoProvider.get());
    }

    /**
     * Each static setter writes one field with no null check and can be used without the others.
     */
    public static void injectSpfApp(GetInvitesForDateWorker instance,
                                    SharedPreferences spfApp) {
        instance.spfApp = spfApp;
    }

    public static void injectApiInterface(GetInvitesForDateWorker instance,
                                          ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void injectBatchesDAO(GetInvitesForDateWorker instance, BatchesDAO batchesDAO) {
        instance.batchesDAO = batchesDAO;
    }

    public static void injectUbJoinDao(GetInvitesForDateWorker instance, UBJoinDao ubJoinDao) {
        instance.ubJoinDao = ubJoinDao;
    }
}
