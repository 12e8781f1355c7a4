/*
 * Fills the fragment's three injected fields from providers. injectMembers takes one value from
 * each provider per call and passes it to the matching static setter. The setters assign the
 * package-private fields directly, so those fields must stay visible within the package. create
 * returns the same result as calling the constructor.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.Context;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchStep2Fragment_MembersInjector implements MembersInjector<CreateBatchStep2Fragment> {
  private final Provider<Context> contextProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  public CreateBatchStep2Fragment_MembersInjector(Provider<Context> contextProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider) {
    this.contextProvider = contextProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
  }

  public static MembersInjector<CreateBatchStep2Fragment> create(
      Provider<Context> contextProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider) {
    return new CreateBatchStep2Fragment_MembersInjector(contextProvider, batchesDAOProvider, batchDatesDaoProvider);
  }

  /**
   * Injects in a fixed order, first the context, then the batch DAO, then the dates DAO, and calls
   * get on each provider every time an instance is injected.
   */
  @Override
  public void injectMembers(CreateBatchStep2Fragment instance) {
    injectContext(instance, contextProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
  }

  public static void injectContext(CreateBatchStep2Fragment instance, Context context) {
    instance.context = context;
  }

  public static void injectBatchesDAO(CreateBatchStep2Fragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(CreateBatchStep2Fragment instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }
}
