/*
 * Fills the five @Inject fields of SessionLogFragment from providers. injectMembers asks each
 * provider once per call, in a fixed order, and writes the result straight into the fragment's
 * field, which works because the fields are not private and share this package. The static inject
 * methods each set one field and need no instance of this class.
 */
package com.dralerio.grouptraining.sessions;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionLogFragment_MembersInjector implements MembersInjector<SessionLogFragment> {
  /**
   * Providers rather than values are held, so each injectMembers call asks for a value anew.
   * Whether it is shared or new depends on the provider.
   */
  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  public SessionLogFragment_MembersInjector(Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SessionLogFragment> create(
      Provider<BatchesDAO> batchesDAOProvider, Provider<SessionDAO> sessionDAOProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new SessionLogFragment_MembersInjector(batchesDAOProvider, sessionDAOProvider, spfAppProvider, apiInterfaceProvider, sessionResultDAOProvider);
  }

  /**
   * If a provider's get throws, the fields assigned before it stay set and the later ones keep
   * their previous values.
   */
  @Override
  public void injectMembers(SessionLogFragment instance) {
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  /**
   * Each of these setters assigns one field directly and can be called on its own.
   */
  public static void injectBatchesDAO(SessionLogFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionDAO(SessionLogFragment instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSpfApp(SessionLogFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(SessionLogFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionResultDAO(SessionLogFragment instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
