/*
 * Assigns the five @Inject fields of CreateBatchApiWorker: preferences, API interface, batch DAO,
 * batch-dates DAO and user DAO. It keeps one Provider per field. In injectMembers it asks each
 * provider for a value and writes that value through a static setter.
 */
package com.dralerio.grouptraining.workers.api.batch;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBatchApiWorker_MembersInjector implements MembersInjector<CreateBatchApiWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<UserDAO> userDAOProvider;

  /**
   * The providers are only stored here, and no dependency is obtained until injectMembers runs.
   */
  public CreateBatchApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider, Provider<UserDAO> userDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.userDAOProvider = userDAOProvider;
  }

  public static MembersInjector<CreateBatchApiWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<UserDAO> userDAOProvider) {
    return new CreateBatchApiWorker_MembersInjector(spfAppProvider, apiInterfaceProvider, batchesDAOProvider, batchDatesDaoProvider, userDAOProvider);
  }

  /**
   * The get() calls follow field order and happen on every injection. Each worker instance
   * therefore receives whatever its provider returns at that moment.
   */
  @Override
  public void injectMembers(CreateBatchApiWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
  }

  /**
   * These same-package static setters write the package-private fields directly, and the static
   * form lets a single field be injected on its own.
   */
  public static void injectSpfApp(CreateBatchApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(CreateBatchApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectBatchesDAO(CreateBatchApiWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectBatchDatesDao(CreateBatchApiWorker instance, BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectUserDAO(CreateBatchApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
