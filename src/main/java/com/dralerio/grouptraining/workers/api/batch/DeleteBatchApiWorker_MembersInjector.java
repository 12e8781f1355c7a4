/*
 * Supplies DeleteBatchApiWorker's preferences store and API interface from two providers,
 * assigning the package-private fields through static setters.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteBatchApiWorker_MembersInjector implements MembersInjector<DeleteBatchApiWorker> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public DeleteBatchApiWorker_MembersInjector(Provider<SharedPreferences> spfUserProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.spfUserProvider = spfUserProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<DeleteBatchApiWorker> create(
      Provider<SharedPreferences> spfUserProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new DeleteBatchApiWorker_MembersInjector(spfUserProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(DeleteBatchApiWorker instance) {
    // Here the preferences provider feeds a field named spfUser, while the other workers receive
    // theirs as spfApp. Which store each worker gets depends on the binding behind its provider.
    injectSpfUser(instance, spfUserProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectSpfUser(DeleteBatchApiWorker instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectApiInterface(DeleteBatchApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
