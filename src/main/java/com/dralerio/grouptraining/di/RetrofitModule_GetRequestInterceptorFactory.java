/*
 * Supplies a RequestInterceptor by calling RetrofitModule.getRequestInterceptor on the stored
 * module each time get() runs. It needs no other inputs and keeps no copy of the result.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RetrofitModule_GetRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final RetrofitModule module;

  public RetrofitModule_GetRequestInterceptorFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    return getRequestInterceptor(module);
  }

  public static RetrofitModule_GetRequestInterceptorFactory create(RetrofitModule module) {
    return new RetrofitModule_GetRequestInterceptorFactory(module);
  }

  public static RequestInterceptor getRequestInterceptor(RetrofitModule instance) {
    // A null interceptor from the module throws a NullPointerException here instead of reaching
    // the classes that depend on it.
    return Preconditions.checkNotNull(instance.getRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
