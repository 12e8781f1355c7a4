/*
 * Fills the three injectable fields of a GridListResultFragment (app preferences, the Retrofit API
 * interface and the session-details DAO) from Dagger providers. create only stores the providers.
 * injectMembers asks each provider for a value when it runs and passes it to the matching static
 * setter, which assigns the fragment field directly. Because of this, the fragment's fields must
 * be filled before its onCreate reads spfApp or builds the adapter that calls apiInterface and
 * sessionDetailsDAO.
 */
package com.dralerio.grouptraining.sessions;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridListResultFragment_MembersInjector implements MembersInjector<GridListResultFragment> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  public GridListResultFragment_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
  }

  public static MembersInjector<GridListResultFragment> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    return new GridListResultFragment_MembersInjector(spfAppProvider, apiInterfaceProvider, sessionDetailsDAOProvider);
  }

  /**
   * Values are pulled from the providers on every call and nothing is cached here. Fields are set
   * in the order preferences, API interface, DAO.
   */
  @Override
  public void injectMembers(GridListResultFragment instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
  }

  /**
   * Writes straight to the fragment's field, which is why spfApp on the fragment is
   * package-visible rather than private.
   */
  public static void injectSpfApp(GridListResultFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(GridListResultFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionDetailsDAO(GridListResultFragment instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }
}
