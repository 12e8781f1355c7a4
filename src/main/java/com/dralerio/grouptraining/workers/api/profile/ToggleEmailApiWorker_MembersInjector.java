/*
 * Fills the preferences and API fields of ToggleEmailApiWorker. The constructor stores one
 * provider for each field. injectMembers pulls a value from each provider at call time and passes
 * it to a static setter that assigns the package-private field. create is a static factory
 * equivalent to the constructor.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ToggleEmailApiWorker_MembersInjector implements MembersInjector<ToggleEmailApiWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public ToggleEmailApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<ToggleEmailApiWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new ToggleEmailApiWorker_MembersInjector(spfAppProvider, apiInterfaceProvider);
  }

  /**
   * Injection order is preferences, then API, with one get per provider for each worker.
   */
  @Override
  public void injectMembers(ToggleEmailApiWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.ToggleEmailApiWorker.spfApp")
  public static void injectSpfApp(ToggleEmailApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  /**
   * The annotation names the exact worker field written here, so a rename of that field must be
   * matched.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.ToggleEmailApiWorker.apiInterface")
  public static void injectApiInterface(ToggleEmailApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
