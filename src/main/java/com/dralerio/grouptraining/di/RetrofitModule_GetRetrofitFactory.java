/*
 * Supplies a Retrofit instance by resolving an OkHttpClient from clientProvider and handing it,
 * with the stored module, to RetrofitModule.getRetrofit. The static getRetrofit offers the same
 * null-checked call without building a factory.
 */
package com.dralerio.grouptraining.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_GetRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_GetRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getRetrofit(RetrofitModule instance, OkHttpClient client) {
    // A null from getRetrofit becomes a NullPointerException carrying this message, not a null
    // dependency.
    return Preconditions.checkNotNull(instance.getRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
