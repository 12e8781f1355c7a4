/*
 * Fills the five injected fields of GetAllSessionsApiWorker from Dagger providers. It keeps one
 * Provider per dependency. injectMembers pulls a value from each in declaration order and passes
 * it to a static inject method, which assigns the worker's field directly. The field names used
 * here must match the worker's package-visible fields.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAllSessionsApiWorker_MembersInjector implements MembersInjector<GetAllSessionsApiWorker> {
  /**
   * Providers are stored unresolved, and values are obtained only when injectMembers runs.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  public GetAllSessionsApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SessionDAO> sessionDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  /**
   * Static factory equivalent to the constructor, exposing only the MembersInjector interface.
   */
  public static MembersInjector<GetAllSessionsApiWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new GetAllSessionsApiWorker_MembersInjector(spfAppProvider, apiInterfaceProvider, sessionDAOProvider, batchesDAOProvider, sessionResultDAOProvider);
  }

  @Override
  public void injectMembers(GetAllSessionsApiWorker instance) {
    // The order is preferences, the API interface, then the session, batch and session result
    // DAOs. If a provider throws, every field after it stays unset.
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  /**
   * The static setters let one field be filled from an existing value without going through a
   * provider.
   */
  public static void injectSpfApp(GetAllSessionsApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(GetAllSessionsApiWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionDAO(GetAllSessionsApiWorker instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectBatchesDAO(GetAllSessionsApiWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  /**
   * Sets the DAO that the worker's downloadResult uses for every result row insert.
   */
  public static void injectSessionResultDAO(GetAllSessionsApiWorker instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
