/*
 * Fills SignUpFragment's two injected fields, context and spfApp, from providers given at
 * construction. Each injectMembers call asks both providers for fresh values, context first, and
 * the static inject methods each write one field directly.
 */
package com.dralerio.grouptraining.intro;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public SignUpFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.contextProvider = contextProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider) {
    return new SignUpFragment_MembersInjector(contextProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectContext(instance, contextProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * These direct assignments require the fields to be visible within the package.
   */
  public static void injectContext(SignUpFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfApp(SignUpFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
