/*
 * Copies a Context, a SharedPreferences and a RoomDBHelper into a SettingsFragment's fields. Each
 * dependency is held as a Provider. injectMembers pulls one value from each provider at call time
 * and hands it to the matching static setter, which assigns the fragment's field directly. The
 * static setters can also be called on their own with an explicit value.
 */
package com.dralerio.grouptraining.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.RoomDBHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<RoomDBHelper> roomDBHelperProvider;

  public SettingsFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<RoomDBHelper> roomDBHelperProvider) {
    this.contextProvider = contextProvider;
    this.spfAppProvider = spfAppProvider;
    this.roomDBHelperProvider = roomDBHelperProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<RoomDBHelper> roomDBHelperProvider) {
    return new SettingsFragment_MembersInjector(contextProvider, spfAppProvider, roomDBHelperProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectContext(instance, contextProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectRoomDBHelper(instance, roomDBHelperProvider.get());
  }

  public static void injectContext(SettingsFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfApp(SettingsFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectRoomDBHelper(SettingsFragment instance, RoomDBHelper roomDBHelper) {
    instance.roomDBHelper = roomDBHelper;
  }
}
