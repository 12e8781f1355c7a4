/*
 * Fills the three fields of a NotifySessionStartedWorker from Dagger providers. injectMembers
 * takes one instance from each provider per call and sets the fields in this order: preferences,
 * date DAO, API interface. The worker's constructor triggers the call, so all three fields are set
 * before doWork. The static helpers assign the package-private fields directly, which ties this
 * class to the worker's package.
 */
package com.dralerio.grouptraining.workers.api.notification;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifySessionStartedWorker_MembersInjector implements MembersInjector<NotifySessionStartedWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public NotifySessionStartedWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<NotifySessionStartedWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    // Static factory that does the same thing as the constructor, with the same argument order.
    return new NotifySessionStartedWorker_MembersInjector(spfAppProvider, batchDatesDaoProvider, apiInterfaceProvider);
  }

  /**
   * Each get() is called on every injection, so whether workers share these objects depends on how
   * the providers are scoped.
   */
  @Override
  public void injectMembers(NotifySessionStartedWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  public static void injectSpfApp(NotifySessionStartedWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectBatchDatesDao(NotifySessionStartedWorker instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectApiInterface(NotifySessionStartedWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
