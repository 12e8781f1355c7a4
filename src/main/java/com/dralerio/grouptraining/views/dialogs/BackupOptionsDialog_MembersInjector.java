/*
 * Supplies BackupOptionsDialog's spfApp field for Dagger. injectMembers takes a SharedPreferences
 * from the provider on each call and assigns it through the static injectSpfApp, which writes the
 * package-private field directly.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupOptionsDialog_MembersInjector implements MembersInjector<BackupOptionsDialog> {
  private final Provider<SharedPreferences> spfAppProvider;

  public BackupOptionsDialog_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<BackupOptionsDialog> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new BackupOptionsDialog_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(BackupOptionsDialog instance) {
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(BackupOptionsDialog instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
