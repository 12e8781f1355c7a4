/*
 * Fills MqttSetUpDialog's package-visible spfApp field from a SharedPreferences provider.
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectSpfApp, which does the assignment and can also be called on its own.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MqttSetUpDialog_MembersInjector implements MembersInjector<MqttSetUpDialog> {
  private final Provider<SharedPreferences> spfAppProvider;

  public MqttSetUpDialog_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<MqttSetUpDialog> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new MqttSetUpDialog_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(MqttSetUpDialog instance) {
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(MqttSetUpDialog instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
