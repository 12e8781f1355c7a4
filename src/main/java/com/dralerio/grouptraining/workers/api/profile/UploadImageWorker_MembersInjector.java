/*
 * Dagger member injector that fills UploadImageWorker's two @Inject fields from providers. The
 * constructor and create only store the providers. injectMembers resolves each one and assigns it
 * through the static setters, which write the worker's package-private fields directly.
 */
package com.dralerio.grouptraining.workers.api.profile;

import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadImageWorker_MembersInjector implements MembersInjector<UploadImageWorker> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<UserDAO> userDAOProvider;

  public UploadImageWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<UserDAO> userDAOProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.userDAOProvider = userDAOProvider;
  }

  public static MembersInjector<UploadImageWorker> create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<UserDAO> userDAOProvider) {
    return new UploadImageWorker_MembersInjector(apiInterfaceProvider, userDAOProvider);
  }

  @Override
  public void injectMembers(UploadImageWorker instance) {
    // get() runs on every injection, so whether workers share one instance depends on how each
    // binding is scoped.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
  }

  public static void injectApiInterface(UploadImageWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectUserDAO(UploadImageWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
