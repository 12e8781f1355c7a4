/*
 * Hands Dagger an ApiInterface. get() fetches a Retrofit from retrofitProvider and passes it, with
 * the held module, to the static getAPIInterface. That method calls the module and turns a null
 * result into a NullPointerException.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the ApiInterface from the module's getAPIInterface, built on whatever Retrofit
 * retrofitProvider returns at call time.
 */
public final class RetrofitModule_GetAPIInterfaceFactory implements Factory<ApiInterface> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_GetAPIInterfaceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Nothing is cached here, so each get() resolves Retrofit and calls the module again; any
    // singleton scoping has to come from the component wrapping this factory.
    return getAPIInterface(module, retrofitProvider.get());
  }

  public static RetrofitModule_GetAPIInterfaceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_GetAPIInterfaceFactory(module, retrofitProvider);
  }

  /**
   * Static so the component can call it directly with a Retrofit it has already resolved, without
   * a factory instance.
   */
  public static ApiInterface getAPIInterface(RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.getAPIInterface(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
