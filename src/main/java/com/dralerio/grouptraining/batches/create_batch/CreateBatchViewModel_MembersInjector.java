/*
 * Fills CreateBatchViewModel's spfApp field from a provider by assigning the field directly.
 * create and the constructor only store the provider. injectMembers fetches a value on each call,
 * and injectSpfApp sets one directly.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchViewModel_MembersInjector implements MembersInjector<CreateBatchViewModel> {
  private final Provider<SharedPreferences> spfAppProvider;

  public CreateBatchViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<CreateBatchViewModel> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new CreateBatchViewModel_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(CreateBatchViewModel instance) {
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(CreateBatchViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
