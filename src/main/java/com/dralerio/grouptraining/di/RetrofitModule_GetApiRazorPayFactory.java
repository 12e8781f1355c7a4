/*
 * get() resolves the Retrofit on each call and passes it with the module to the static
 * getApiRazorPay. A null from the module ends in a NullPointerException carrying the message
 * shown. create and the constructor only store the two references.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.retrofit.ApiRazorPay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the ApiRazorPay from the module's getApiRazorPay, built on the named Retrofit that
 * retrofitProvider returns at call time.
 */
public final class RetrofitModule_GetApiRazorPayFactory implements Factory<ApiRazorPay> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetApiRazorPayFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiRazorPay get() {
    // The provider is asked at every call, so the factory itself keeps no ApiRazorPay between
    // calls.
    return getApiRazorPay(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetApiRazorPayFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetApiRazorPayFactory(module, retrofitProvider);
  }

  /**
   * Usable by the component without building a factory, given a Retrofit already in hand.
   */
  public static ApiRazorPay getApiRazorPay(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getApiRazorPay(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
