/*
 * Fills the two @Inject fields of AddOwnerApiWorker from one Provider each. The fields are
 * package-private, so the static setters in this same package can assign them directly.
 */
package com.dralerio.grouptraining.workers.api;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddOwnerApiWorker_MembersInjector implements MembersInjector<AddOwnerApiWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public AddOwnerApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<AddOwnerApiWorker> create(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new AddOwnerApiWorker_MembersInjector(spfAppProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(AddOwnerApiWorker instance) {
    // Each provider is asked for a value once per injected worker, preferences first and then the
    // API interface.
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectSpfApp(AddOwnerApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(AddOwnerApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
