/*
 * Fills SignInFragment's four @Inject fields for Dagger. An instance holds one provider per field,
 * and injectMembers takes a value from each provider in turn and writes it straight into the
 * matching package-private field. The static inject methods each do a single assignment and need
 * no providers. The fields stay null until one of these runs, so it must happen before
 * SignInFragment reads spfApp, apiInterface or deviceDao.
 */
package com.dralerio.grouptraining.intro;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  public SignInFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    this.contextProvider = contextProvider;
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.deviceDaoProvider = deviceDaoProvider;
  }

  /**
   * A plain factory that stores the providers without calling them.
   */
  public static MembersInjector<SignInFragment> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    return new SignInFragment_MembersInjector(contextProvider, spfAppProvider, apiInterfaceProvider, deviceDaoProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Each provider's get runs once per injection, so whether fragments share a value depends on
    // how the binding is scoped.
    injectContext(instance, contextProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
  }

  public static void injectContext(SignInFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfApp(SignInFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(SignInFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectDeviceDao(SignInFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }
}
