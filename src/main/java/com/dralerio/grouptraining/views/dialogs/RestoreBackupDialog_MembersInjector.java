/*
 * Fills RestoreBackupDialog's package-visible spfApp field from a SharedPreferences provider.
 * injectMembers asks the provider for a value on every call and passes it to the static
 * injectSpfApp, which does the assignment and can also be called on its own.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestoreBackupDialog_MembersInjector implements MembersInjector<RestoreBackupDialog> {
  private final Provider<SharedPreferences> spfAppProvider;

  public RestoreBackupDialog_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<RestoreBackupDialog> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new RestoreBackupDialog_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(RestoreBackupDialog instance) {
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(RestoreBackupDialog instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
