/*
 * Fills the two DAO fields of a NotifyAllBatchesWorker from Dagger providers. Each injectMembers
 * call takes one instance from each provider, so the providers' scoping decides whether workers
 * share DAO instances. The static helpers write the package-private fields directly, which is why
 * this class must stay in the worker's package.
 */
package com.dralerio.grouptraining.workers.api.notification;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotifyAllBatchesWorker_MembersInjector implements MembersInjector<NotifyAllBatchesWorker> {
  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  public NotifyAllBatchesWorker_MembersInjector(Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider) {
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
  }

  /**
   * Static factory that does the same thing as calling the constructor with both providers.
   */
  public static MembersInjector<NotifyAllBatchesWorker> create(
      Provider<BatchesDAO> batchesDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider) {
    return new NotifyAllBatchesWorker_MembersInjector(batchesDAOProvider, batchDatesDaoProvider);
  }

  /**
   * Sets batchesDAO first, then batchDatesDao; the worker's constructor triggers this call before
   * doWork can use either field.
   */
  @Override
  public void injectMembers(NotifyAllBatchesWorker instance) {
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
  }

  public static void injectBatchesDAO(NotifyAllBatchesWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(NotifyAllBatchesWorker instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }
}
