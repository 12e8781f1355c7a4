/*
 * Supplies a BatchListFragment with seven dependencies. The constructor, or create, stores one
 * Provider per dependency, and injectMembers takes a value from each provider and assigns it to
 * the matching fragment field. The static inject methods each set a single field and can also be
 * called directly. The fields are written directly, so they must be visible within this package.
 * The providers are asked again on every injectMembers call, so whether instances are shared
 * depends on them.
 */
package com.dralerio.grouptraining.batches;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchListFragment_MembersInjector implements MembersInjector<BatchListFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  /**
   * Parameter order is context, trainer DAO, batches DAO, dates DAO, the two join DAOs, then
   * preferences, and create passes them on in the same order.
   */
  public BatchListFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<SharedPreferences> spfAppProvider) {
    this.contextProvider = contextProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
    this.spfAppProvider = spfAppProvider;
  }

  /**
   * Static factory with the same parameters as the constructor, passed through unchanged.
   */
  public static MembersInjector<BatchListFragment> create(Provider<Context> contextProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<SharedPreferences> spfAppProvider) {
    return new BatchListFragment_MembersInjector(contextProvider, trainerDaoProvider, batchesDAOProvider, batchDatesDaoProvider, ubJoinDaoProvider, tbJoinDaoProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(BatchListFragment instance) {
    // Values are assigned exactly as the providers return them, with no null checks, in the fixed
    // order from context to preferences.
    injectContext(instance, contextProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * Each of these writes one field and nothing else, so a caller can set a single dependency
   * without going through a provider.
   */
  public static void injectContext(BatchListFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectTrainerDao(BatchListFragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectBatchesDAO(BatchListFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(BatchListFragment instance, BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectUbJoinDao(BatchListFragment instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectTbJoinDao(BatchListFragment instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }

  public static void injectSpfApp(BatchListFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
