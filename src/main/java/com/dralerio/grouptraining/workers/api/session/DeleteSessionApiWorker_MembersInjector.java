/*
 * Dagger members injector that fills the three @Inject fields of DeleteSessionApiWorker. It holds
 * one provider per field and resolves none of them when it is constructed. injectMembers asks each
 * provider for a value at call time, in the order preferences, API, DAO, and assigns it straight
 * to the package-visible field. The static per-field methods let other code set a single field on
 * its own.
 */
package com.dralerio.grouptraining.workers.api.session;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteSessionApiWorker_MembersInjector implements MembersInjector<DeleteSessionApiWorker> {
  /**
   * A Provider is called once per injection, so its binding decides whether each worker shares one
   * instance or gets a fresh one.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  public DeleteSessionApiWorker_MembersInjector(
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  /**
   * Plain factory around the constructor; the arguments must keep the same order as the
   * constructor's parameters.
   */
  public static MembersInjector<DeleteSessionApiWorker> create(
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new DeleteSessionApiWorker_MembersInjector(
        spfAppProvider, apiInterfaceProvider, sessionResultDAOProvider);
  }

  /**
   * If a provider throws, the fields after it stay unset, because the assignments run one after
   * another.
   */
  @Override
  public void injectMembers(DeleteSessionApiWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  /**
   * Direct field write with no null check; a null passed here leaves the worker without that
   * dependency.
   */
  public static void injectSpfApp(DeleteSessionApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(DeleteSessionApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionResultDAO(
      DeleteSessionApiWorker instance, SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
