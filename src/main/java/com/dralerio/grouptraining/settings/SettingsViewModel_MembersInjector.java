/*
 * Fills a SettingsViewModel's SharedPreferences, BatchesDAO and BatchDatesDao fields from three
 * providers. injectMembers fetches one value from each provider per call and passes it to a static
 * setter that assigns the field directly. The static setters can also be used alone with an
 * explicit value.
 */
package com.dralerio.grouptraining.settings;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  private final Provider<SharedPreferences> spfUserProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  public SettingsViewModel_MembersInjector(Provider<SharedPreferences> spfUserProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider) {
    this.spfUserProvider = spfUserProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
  }

  public static MembersInjector<SettingsViewModel> create(
      Provider<SharedPreferences> spfUserProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider) {
    return new SettingsViewModel_MembersInjector(spfUserProvider, batchesDAOProvider, batchDatesDaoProvider);
  }

  /**
   * The three setters run in field order, and none depends on another. Each provider is asked
   * again on every call, so repeated injection can hand over different instances.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectSpfUser(instance, spfUserProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
  }

  /**
   * The setters write package-visible fields directly, so they only work for classes in the same
   * package as SettingsViewModel.
   */
  public static void injectSpfUser(SettingsViewModel instance, SharedPreferences spfUser) {
    instance.spfUser = spfUser;
  }

  public static void injectBatchesDAO(SettingsViewModel instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(SettingsViewModel instance, BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }
}
