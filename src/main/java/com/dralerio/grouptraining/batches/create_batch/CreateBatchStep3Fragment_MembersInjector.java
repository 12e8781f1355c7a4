/*
 * Fills CreateBatchStep3Fragment's two DAO fields from providers by writing the fields directly,
 * so those fields must stay non-private and in this package. injectMembers takes one value from
 * each provider and assigns both fields; the static helpers each set a single field.
 */
package com.dralerio.grouptraining.batches.create_batch;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchStep3Fragment_MembersInjector implements MembersInjector<CreateBatchStep3Fragment> {
  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  public CreateBatchStep3Fragment_MembersInjector(Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider) {
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
  }

  public static MembersInjector<CreateBatchStep3Fragment> create(
      Provider<BatchesDAO> batchesDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider) {
    return new CreateBatchStep3Fragment_MembersInjector(batchesDAOProvider, batchDatesDaoProvider);
  }

  @Override
  public void injectMembers(CreateBatchStep3Fragment instance) {
    // The providers are asked again on every call, so whether instances are shared depends on how
    // the providers are scoped.
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
  }

  public static void injectBatchesDAO(CreateBatchStep3Fragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(CreateBatchStep3Fragment instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }
}
