/*
 * Gives a GridFragment its Context and its SharedPreferences. injectMembers takes one value from
 * each provider and passes it to the matching static setter, which assigns the fragment's field
 * directly.
 */
package com.dralerio.grouptraining.grid.grid.ui;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridFragment_MembersInjector implements MembersInjector<GridFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public GridFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.contextProvider = contextProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<GridFragment> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider) {
    return new GridFragment_MembersInjector(contextProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(GridFragment instance) {
    // The Context is set before the preferences, and both are fetched from their providers again
    // on every injectMembers call.
    injectContext(instance, contextProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectContext(GridFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfApp(GridFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
