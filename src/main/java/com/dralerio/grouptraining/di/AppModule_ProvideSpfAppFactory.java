package com.dralerio.grouptraining.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SharedPreferences through AppModule.provideSpfApp. It keeps no instance; the component
 * wraps it in DoubleCheck for the singleton scope.
 */
public final class AppModule_ProvideSpfAppFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public AppModule_ProvideSpfAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSpfApp(module);
  }

  public static AppModule_ProvideSpfAppFactory create(AppModule module) {
    return new AppModule_ProvideSpfAppFactory(module);
  }

  public static SharedPreferences provideSpfApp(AppModule instance) {
    // If the module returns null, this throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideSpfApp(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
