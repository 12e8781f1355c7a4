/*
 * Fills the three injectable fields of a ScanMqttFragment (context, device DAO and app
 * preferences) from Dagger providers. The object built by create only holds the providers.
 * injectMembers asks each provider for a value at call time and passes it to the matching static
 * setter, which writes the fragment's field directly. The static setters can also be called on
 * their own to set a single field.
 */
package com.dralerio.grouptraining.scan;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.devices.DeviceDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScanMqttFragment_MembersInjector implements MembersInjector<ScanMqttFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public ScanMqttFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<SharedPreferences> spfAppProvider) {
    this.contextProvider = contextProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<ScanMqttFragment> create(Provider<Context> contextProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<SharedPreferences> spfAppProvider) {
    return new ScanMqttFragment_MembersInjector(contextProvider, deviceDaoProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(ScanMqttFragment instance) {
    // Values come from the providers on every call and are not cached here. Fields are set in a
    // fixed order: context, DAO, then preferences.
    injectContext(instance, contextProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectContext(ScanMqttFragment instance, Context context) {
    instance.context = context;
  }

  /**
   * Writes straight to the fragment's field, so that field must not be private for this to
   * compile.
   */
  public static void injectDeviceDao(ScanMqttFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectSpfApp(ScanMqttFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
