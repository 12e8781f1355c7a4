/*
 * Dagger members injector for the heart-rate download worker. It takes providers for the API
 * client and the session-detail DAO and assigns one value from each to the worker's
 * package-private fields. The worker's constructor triggers it through the application component.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadHRListWorker_MembersInjector implements MembersInjector<DownloadHRListWorker> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  public DownloadHRListWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
  }

  public static MembersInjector<DownloadHRListWorker> create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    return new DownloadHRListWorker_MembersInjector(apiInterfaceProvider, sessionDetailsDAOProvider);
  }

  /**
   * get() is called once per provider each time a worker is injected, so the provider's scope
   * decides whether workers share an instance.
   */
  @Override
  public void injectMembers(DownloadHRListWorker instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
  }

  /**
   * The static setters write the fields directly, so the worker and this class must stay in the
   * same package.
   */
  public static void injectApiInterface(DownloadHRListWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionDetailsDAO(DownloadHRListWorker instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }
}
