/*
 * Sets FCMSignInFragment's spfApp and apiInterface fields from two providers, either together
 * through injectMembers or one at a time through the static helpers.
 */
package com.dralerio.grouptraining.intro;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMSignInFragment_MembersInjector implements MembersInjector<FCMSignInFragment> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public FCMSignInFragment_MembersInjector(Provider<SharedPreferences> spfAppProvider,
                                           Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<FCMSignInFragment> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new FCMSignInFragment_MembersInjector(spfAppProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(FCMSignInFragment instance) {
    // Each call asks the providers afresh, spfApp before apiInterface, so whether the same
    // instances come back depends on the providers' scope.
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class shares the fragment's
   * package.
   */
  public static void injectSpfApp(FCMSignInFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(FCMSignInFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
