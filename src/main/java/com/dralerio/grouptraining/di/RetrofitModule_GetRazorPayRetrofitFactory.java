/*
 * Supplies a Retrofit instance by passing an OkHttpClient, taken from clientProvider on each
 * get(), to RetrofitModule.getRazorPayRetrofit on the stored module. A null result from that
 * method becomes a NullPointerException in the static helper.
 */
package com.dralerio.grouptraining.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitModule_GetRazorPayRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitModule_GetRazorPayRetrofitFactory(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The factory keeps no Retrofit of its own, so each call reaches the module method with a
    // freshly resolved client.
    return getRazorPayRetrofit(module, clientProvider.get());
  }

  public static RetrofitModule_GetRazorPayRetrofitFactory create(RetrofitModule module,
      Provider<OkHttpClient> clientProvider) {
    return new RetrofitModule_GetRazorPayRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getRazorPayRetrofit(RetrofitModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(instance.getRazorPayRetrofit(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
