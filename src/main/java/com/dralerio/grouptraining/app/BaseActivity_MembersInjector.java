/*
 * Fills BaseActivity's @Inject fields for Dagger. It holds one Provider per field, and
 * injectMembers asks each provider for a value and writes that value into the matching public
 * field. Each static inject helper performs exactly one assignment, so it can also be called on
 * its own. Whether a provider hands back a shared or a fresh instance is decided by whoever
 * supplies the provider, not by this class.
 */
package com.dralerio.grouptraining.app;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.RoomDBHelper;
import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields are assigned directly from this class, so each injected field in BaseActivity must
 * stay accessible from this package.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are queried on every injectMembers call. No value is cached here, so injecting two
   * activities calls get twice.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<RoomDBHelper> roomProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  /**
   * Stores all thirteen providers unchanged. None of them is called until injectMembers runs.
   */
  public BaseActivity_MembersInjector(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<RoomDBHelper> roomProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.spfAppProvider = spfAppProvider;
    this.roomProvider = roomProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.batchDatesDaoProvider = batchDatesDaoProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the same parameters in the same order.
   */
  public static MembersInjector<BaseActivity> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<RoomDBHelper> roomProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new BaseActivity_MembersInjector(contextProvider, spfAppProvider, roomProvider, userDAOProvider, batchesDAOProvider, sessionDAOProvider, sessionResultDAOProvider, sessionDetailsDAOProvider, deviceDaoProvider, ubJoinDaoProvider, batchDatesDaoProvider, trainerDaoProvider, apiInterfaceProvider);
  }

  /**
   * Assigns the fields in their declaration order, starting with Context and SharedPreferences. If
   * any provider's get throws, the fields after it stay unset on the instance.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectContext(instance, contextProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectRoom(instance, roomProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * A plain field assignment with no null check, so a null value is stored as is. The other
   * helpers below behave the same way.
   */
  public static void injectContext(BaseActivity instance, Context context) {
    instance.context = context;
  }

  public static void injectSpfApp(BaseActivity instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectRoom(BaseActivity instance, RoomDBHelper room) {
    instance.room = room;
  }

  public static void injectUserDAO(BaseActivity instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(BaseActivity instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionDAO(BaseActivity instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(BaseActivity instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(BaseActivity instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  public static void injectDeviceDao(BaseActivity instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectUbJoinDao(BaseActivity instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectBatchDatesDao(BaseActivity instance, BatchDatesDao batchDatesDao) {
    instance.batchDatesDao = batchDatesDao;
  }

  public static void injectTrainerDao(BaseActivity instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  /**
   * The last field that injectMembers assigns.
   */
  public static void injectApiInterface(BaseActivity instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
