/*
 * Supplies ClubDetailsDialog's spfApp field for Dagger. injectMembers takes a SharedPreferences
 * from the provider on each call and assigns it through the static injectSpfApp, which writes the
 * package-private field directly.
 */
package com.dralerio.grouptraining.views.dialogs;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubDetailsDialog_MembersInjector implements MembersInjector<ClubDetailsDialog> {
  private final Provider<SharedPreferences> spfAppProvider;

  public ClubDetailsDialog_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<ClubDetailsDialog> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new ClubDetailsDialog_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(ClubDetailsDialog instance) {
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(ClubDetailsDialog instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
