/*
 * Sets the spfApp field of a CreateBatchStep0Fragment from a Dagger provider when the app
 * component injects that fragment.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchStep0Fragment_MembersInjector implements MembersInjector<CreateBatchStep0Fragment> {
  private final Provider<SharedPreferences> spfAppProvider;

  public CreateBatchStep0Fragment_MembersInjector(Provider<SharedPreferences> spfAppProvider) {
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<CreateBatchStep0Fragment> create(
      Provider<SharedPreferences> spfAppProvider) {
    return new CreateBatchStep0Fragment_MembersInjector(spfAppProvider);
  }

  @Override
  public void injectMembers(CreateBatchStep0Fragment instance) {
    // Calls get() on the provider at each injection, so whether fragments share one instance
    // depends on how the binding is scoped.
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectSpfApp(CreateBatchStep0Fragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
