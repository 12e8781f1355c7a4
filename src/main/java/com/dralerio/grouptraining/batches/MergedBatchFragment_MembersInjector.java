/*
 * Fills the injectable fields of a MergedBatchFragment from nine Dagger providers. The constructor
 * or the static create factory captures the providers, and nothing is fetched until injectMembers
 * runs. injectMembers then takes one value from each provider and passes it to a public static
 * setter that writes the matching field directly. Because the setters assign fields by name from
 * another class, those fields on the fragment must be visible within this package.
 */
package com.dralerio.grouptraining.batches;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MergedBatchFragment_MembersInjector
    implements MembersInjector<MergedBatchFragment> {
  /**
   * Each provider is final and is set once by the constructor; whether get() returns a shared
   * object or a new one on each call depends on how that binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public MergedBatchFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.userDAOProvider = userDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Equivalent to calling the constructor, with the arguments kept in the same order; every
   * provider has a distinct type, so a swapped argument fails to compile.
   */
  public static MembersInjector<MergedBatchFragment> create(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new MergedBatchFragment_MembersInjector(contextProvider, userDAOProvider,
        deviceDaoProvider, batchesDAOProvider, ubJoinDaoProvider, batchDatesDaoProvider,
        sessionResultDAOProvider, spfAppProvider, apiInterfaceProvider);
  }

  /**
   * Calls get() on each provider exactly once per call, in field order, so injecting the same
   * fragment twice fetches fresh values and overwrites the earlier ones.
   */
  @Override
  public void injectMembers(MergedBatchFragment instance) {
    injectContext(instance, contextProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Every setter assigns without a null check, so a null argument leaves the field null; the
   * setters are static so that a caller can set a single field without holding any providers.
   */
  public static void injectContext(MergedBatchFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDAO(MergedBatchFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectDeviceDao(MergedBatchFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectBatchesDAO(MergedBatchFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectUbJoinDao(MergedBatchFragment instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectBatchDatesDao(MergedBatchFragment instance,
      BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectSessionResultDAO(MergedBatchFragment instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSpfApp(MergedBatchFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(MergedBatchFragment instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
