/*
 * Fills SubscriptionsViewModel's three injected fields from Dagger providers. create builds the
 * injector from one provider per dependency. injectMembers then takes a value from each provider
 * and assigns it through the matching static method, in the order preferences, DAO, then API.
 * Those methods write the package-private fields directly, which requires this class to sit in the
 * view model's package.
 */
package com.dralerio.grouptraining.subscription;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.subscription.SubscriptionDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsViewModel_MembersInjector implements MembersInjector<SubscriptionsViewModel> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<SubscriptionDao> subscriptionDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public SubscriptionsViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.subscriptionDaoProvider = subscriptionDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<SubscriptionsViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<SubscriptionDao> subscriptionDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new SubscriptionsViewModel_MembersInjector(spfAppProvider, subscriptionDaoProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(SubscriptionsViewModel instance) {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers' scopes.
    injectSpfApp(instance, spfAppProvider.get());
    injectSubscriptionDao(instance, subscriptionDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example in a test, without the other
   * providers.
   */
  public static void injectSpfApp(SubscriptionsViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectSubscriptionDao(SubscriptionsViewModel instance,
      SubscriptionDao subscriptionDao) {
    instance.subscriptionDao = subscriptionDao;
  }

  public static void injectApiInterface(SubscriptionsViewModel instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
