/*
 * Supplies the single BatchesDAO field of an UpdateAllBatchesWorker from a provider. The worker's
 * constructor needs it before doWork reads any batches.
 */
package com.dralerio.grouptraining.workers.utils;

import com.dralerio.grouptraining.db.batch.BatchesDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAllBatchesWorker_MembersInjector implements MembersInjector<UpdateAllBatchesWorker> {
  private final Provider<BatchesDAO> batchesDAOProvider;

  public UpdateAllBatchesWorker_MembersInjector(Provider<BatchesDAO> batchesDAOProvider) {
    this.batchesDAOProvider = batchesDAOProvider;
  }

  public static MembersInjector<UpdateAllBatchesWorker> create(
      Provider<BatchesDAO> batchesDAOProvider) {
    return new UpdateAllBatchesWorker_MembersInjector(batchesDAOProvider);
  }

  /**
   * Takes one instance from the provider per call and assigns it through the static setter.
   */
  @Override
  public void injectMembers(UpdateAllBatchesWorker instance) {
    injectBatchesDAO(instance, batchesDAOProvider.get());
  }

  public static void injectBatchesDAO(UpdateAllBatchesWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }
}
