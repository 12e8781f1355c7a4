/*
 * Supplies an OkHttpClient by passing a logging interceptor and a RequestInterceptor, both taken
 * from their providers, to RetrofitModule.getOkHttpClient on the stored module. get() resolves
 * both providers on each call and routes the results through the static getOkHttpClient, which
 * refuses a null client.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.retrofit.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitModule_GetOkHttpClientFactory implements Factory<OkHttpClient> {
  private final RetrofitModule module;

  private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final Provider<RequestInterceptor> requestInterceptorProvider;

  public RetrofitModule_GetOkHttpClientFactory(RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    this.module = module;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.requestInterceptorProvider = requestInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both providers are asked again on each call, so whether the interceptors are fresh objects
    // or shared ones depends on how those providers are scoped.
    return getOkHttpClient(module, loggingInterceptorProvider.get(), requestInterceptorProvider.get());
  }

  public static RetrofitModule_GetOkHttpClientFactory create(RetrofitModule module,
      Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      Provider<RequestInterceptor> requestInterceptorProvider) {
    return new RetrofitModule_GetOkHttpClientFactory(module, loggingInterceptorProvider, requestInterceptorProvider);
  }

  public static OkHttpClient getOkHttpClient(RetrofitModule instance,
      HttpLoggingInterceptor loggingInterceptor, RequestInterceptor requestInterceptor) {
    // If the module method returns null, this throws a NullPointerException with the message
    // below, so callers never receive a null client.
    return Preconditions.checkNotNull(instance.getOkHttpClient(loggingInterceptor, requestInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
