/*
 * Fills the three fields of a NotifyWorker from Dagger providers. The constructor and create take
 * the providers in the order API interface, preferences, user DAO, and injectMembers sets the
 * fields in that same order. One instance is taken from each provider per injection. The static
 * helpers write the package-private fields directly, so this class must share the worker's
 * package.
 */
package com.dralerio.grouptraining.workers.api.notification;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyWorker_MembersInjector implements MembersInjector<NotifyWorker> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<UserDAO> userDAOProvider;

  public NotifyWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<UserDAO> userDAOProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
    this.userDAOProvider = userDAOProvider;
  }

  /**
   * Static factory that does the same thing as the constructor; its argument order differs from
   * the order the worker declares its fields.
   */
  public static MembersInjector<NotifyWorker> create(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<UserDAO> userDAOProvider) {
    return new NotifyWorker_MembersInjector(apiInterfaceProvider, spfAppProvider, userDAOProvider);
  }

  /**
   * Triggered by the worker's constructor, so spfApp, apiInterface and userDAO are all set before
   * doWork reads them.
   */
  @Override
  public void injectMembers(NotifyWorker instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
  }

  public static void injectApiInterface(NotifyWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSpfApp(NotifyWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectUserDAO(NotifyWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
