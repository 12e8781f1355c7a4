/*
 * Wraps RetrofitModule.getHttpLoggingInterceptor for Dagger. get() delegates to the static method,
 * which calls the module and throws NullPointerException on a null result.
 */
package com.dralerio.grouptraining.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the module's HttpLoggingInterceptor. It needs no other dependency, so only the module
 * is held.
 */
public final class RetrofitModule_GetHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_GetHttpLoggingInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call asks the module again; no interceptor is kept between calls.
    return getHttpLoggingInterceptor(module);
  }

  public static RetrofitModule_GetHttpLoggingInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_GetHttpLoggingInterceptorFactory(module);
  }

  /**
   * The component may call this directly instead of going through a factory instance.
   */
  public static HttpLoggingInterceptor getHttpLoggingInterceptor(RetrofitModule instance) {
    return Preconditions.checkNotNull(instance.getHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
