/*
 * Dagger members injector for the batch-restore worker. Its constructor or the static create
 * factory takes seven providers: shared preferences, the API client, and the DAOs for batches,
 * devices, user-batch links, users and batch dates. injectMembers pulls one value from each
 * provider and hands it to a static setter. Each setter writes the matching package-private field
 * of the worker. The worker's constructor triggers this through the application component, so
 * every field is set before doWork runs.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAllBatchesApiWorker_MembersInjector implements MembersInjector<GetAllBatchesApiWorker> {
  /**
   * Each provider is stored as given. Values are requested only when a worker is injected, not
   * when this injector is built.
   */
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  /**
   * The parameter order must match the order the component passes the providers in, because
   * several parameters differ only by DAO type.
   */
  public GetAllBatchesApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchDatesDao> batchDatesDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
  }

  /**
   * The factory returns a new injector for each call and does no caching of its own.
   */
  public static MembersInjector<GetAllBatchesApiWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<UserDAO> userDAOProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider) {
    return new GetAllBatchesApiWorker_MembersInjector(spfAppProvider, apiInterfaceProvider, batchesDAOProvider, deviceDaoProvider, ubJoinDaoProvider, userDAOProvider, batchDatesDaoProvider);
  }

  /**
   * Each provider's get() is called once per worker, in field order. The provider's scope decides
   * whether workers share an instance.
   */
  @Override
  public void injectMembers(GetAllBatchesApiWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
  }

  /**
   * The static setters let generated component code assign single fields directly. They rely on
   * this class sharing the worker's package.
   */
  public static void injectSpfApp(GetAllBatchesApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(GetAllBatchesApiWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectBatchesDAO(GetAllBatchesApiWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectDeviceDao(GetAllBatchesApiWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectUbJoinDao(GetAllBatchesApiWorker instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectUserDAO(GetAllBatchesApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchDatesDao(GetAllBatchesApiWorker instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }
}
