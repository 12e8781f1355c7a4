/*
 * Fills BatchViewModel's seven injected fields from providers. The constructor and create only
 * store the providers. injectMembers calls get() on each provider once per injection, in a fixed
 * order, and assigns each result through the matching static helper. These helpers can also be
 * called one at a time to set a single field. The helpers write the fields directly, so the fields
 * must stay visible within this package.
 */
package com.dralerio.grouptraining.batches;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BatchViewModel_MembersInjector implements MembersInjector<BatchViewModel> {
  /**
   * Providers are kept rather than values. Each injection calls get() again, so whether two view
   * models share an instance depends on how the binding is scoped.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public BatchViewModel_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.spfAppProvider = spfAppProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Does nothing beyond calling the constructor with the same seven providers.
   */
  public static MembersInjector<BatchViewModel> create(
      Provider<SharedPreferences> spfAppProvider, Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider) {
    return new BatchViewModel_MembersInjector(spfAppProvider, userDAOProvider, batchesDAOProvider, ubJoinDaoProvider, deviceDaoProvider, batchDatesDaoProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(BatchViewModel instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Each helper assigns its argument as given, with no null check.
   */
  public static void injectSpfApp(BatchViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectUserDAO(BatchViewModel instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(BatchViewModel instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectUbJoinDao(BatchViewModel instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectDeviceDao(BatchViewModel instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectBatchDatesDao(BatchViewModel instance, BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectApiInterface(BatchViewModel instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
