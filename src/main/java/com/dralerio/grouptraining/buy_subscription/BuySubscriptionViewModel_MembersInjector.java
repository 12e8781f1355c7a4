/*
 * Fills BuySubscriptionViewModel's ApiRazorPay and SharedPreferences fields from providers by
 * assigning the fields directly. The constructor and create only keep the providers. injectMembers
 * fetches one value from each on every call and assigns the API before the preferences, and the
 * static helpers each set a single field.
 */
package com.dralerio.grouptraining.buy_subscription;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.retrofit.ApiRazorPay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuySubscriptionViewModel_MembersInjector implements MembersInjector<BuySubscriptionViewModel> {
  private final Provider<ApiRazorPay> apiRazorPayProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public BuySubscriptionViewModel_MembersInjector(Provider<ApiRazorPay> apiRazorPayProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.apiRazorPayProvider = apiRazorPayProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<BuySubscriptionViewModel> create(
      Provider<ApiRazorPay> apiRazorPayProvider, Provider<SharedPreferences> spfAppProvider) {
    return new BuySubscriptionViewModel_MembersInjector(apiRazorPayProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(BuySubscriptionViewModel instance) {
    injectApiRazorPay(instance, apiRazorPayProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  public static void injectApiRazorPay(BuySubscriptionViewModel instance,
      ApiRazorPay apiRazorPay) {
    instance.apiRazorPay = apiRazorPay;
  }

  public static void injectSpfApp(BuySubscriptionViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
