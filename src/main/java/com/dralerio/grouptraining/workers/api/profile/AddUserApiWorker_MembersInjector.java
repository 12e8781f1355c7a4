/*
 * Supplies the three injected fields of AddUserApiWorker from the providers it keeps.
 * injectMembers pulls one value from each provider when it is called and passes it to a static
 * setter. That setter assigns the package-private field directly. create is a static factory that
 * does the same as the constructor.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddUserApiWorker_MembersInjector implements MembersInjector<AddUserApiWorker> {
  /**
   * Providers are held instead of values, so lookup is deferred until a worker is injected.
   */
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public AddUserApiWorker_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider) {
    this.userDAOProvider = userDAOProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<AddUserApiWorker> create(Provider<UserDAO> userDAOProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider) {
    return new AddUserApiWorker_MembersInjector(userDAOProvider, apiInterfaceProvider, spfAppProvider);
  }

  /**
   * Values are fetched at injection time, in the order DAO, API, preferences, one get per
   * provider.
   */
  @Override
  public void injectMembers(AddUserApiWorker instance) {
    injectUserDAO(instance, userDAOProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * The annotation names the exact worker field this setter writes, so it must match that field if
   * the field is renamed.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker.userDAO")
  public static void injectUserDAO(AddUserApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker.apiInterface")
  public static void injectApiInterface(AddUserApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddUserApiWorker.spfApp")
  public static void injectSpfApp(AddUserApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
