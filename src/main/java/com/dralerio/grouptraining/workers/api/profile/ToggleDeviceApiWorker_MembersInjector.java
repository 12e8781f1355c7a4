/*
 * Fills the three injected fields of ToggleDeviceApiWorker from providers held since construction.
 * injectMembers asks each provider for a value when it runs and passes it to the static setter for
 * that field, which assigns the package-private field directly. create is a static factory
 * equivalent to the constructor. The injection order is API, preferences, DAO, which differs from
 * the order in which the worker declares its fields.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ToggleDeviceApiWorker_MembersInjector implements MembersInjector<ToggleDeviceApiWorker> {
  /**
   * Providers are kept rather than values, so values are resolved only when injectMembers runs.
   */
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  public ToggleDeviceApiWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<DeviceDao> deviceDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
    this.deviceDaoProvider = deviceDaoProvider;
  }

  public static MembersInjector<ToggleDeviceApiWorker> create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    return new ToggleDeviceApiWorker_MembersInjector(apiInterfaceProvider, spfAppProvider, deviceDaoProvider);
  }

  /**
   * One get per provider for each worker instance; each value goes straight into the matching
   * static setter.
   */
  @Override
  public void injectMembers(ToggleDeviceApiWorker instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker.apiInterface")
  public static void injectApiInterface(ToggleDeviceApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker.spfApp")
  public static void injectSpfApp(ToggleDeviceApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  /**
   * The annotation records the exact worker field this setter writes, so it must match that
   * field's name.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.ToggleDeviceApiWorker.deviceDao")
  public static void injectDeviceDao(ToggleDeviceApiWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }
}
