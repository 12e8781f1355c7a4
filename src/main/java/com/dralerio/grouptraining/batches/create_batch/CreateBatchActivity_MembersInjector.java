/*
 * Injects a CreateBatchActivity from thirteen Dagger providers. injectMembers first passes one
 * value from each provider to the static setters of BaseActivity_MembersInjector, which fill the
 * fields the activity inherits. It then sets the batchesDAO field declared on the activity itself.
 * The batches provider is therefore queried twice per injection, and whether both fields hold the
 * same object depends on how that binding is scoped. The constructor or the equivalent create
 * factory captures the providers, which are read only when injectMembers runs.
 */
package com.dralerio.grouptraining.batches.create_batch;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.app.BaseActivity_MembersInjector;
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

public final class CreateBatchActivity_MembersInjector
    implements MembersInjector<CreateBatchActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<RoomDBHelper> roomProvider;

  private final Provider<UserDAO> userDAOProvider;

  /**
   * Read twice in each injectMembers call: once for the base-class setter and once for the
   * activity's own field.
   */
  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<BatchDatesDao> batchDatesDaoProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public CreateBatchActivity_MembersInjector(Provider<Context> contextProvider,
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
   * Equivalent to the constructor, with the same argument order; each of the thirteen providers is
   * stored unchanged.
   */
  public static MembersInjector<CreateBatchActivity> create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<RoomDBHelper> roomProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<BatchDatesDao> batchDatesDaoProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new CreateBatchActivity_MembersInjector(contextProvider, spfAppProvider, roomProvider,
        userDAOProvider, batchesDAOProvider, sessionDAOProvider, sessionResultDAOProvider,
        sessionDetailsDAOProvider, deviceDaoProvider, ubJoinDaoProvider, batchDatesDaoProvider,
        trainerDaoProvider, apiInterfaceProvider);
  }

  /**
   * Members handled by the base-class injector are set before the activity's own field, so a
   * subclass field is filled only after every inherited one.
   */
  @Override
  public void injectMembers(CreateBatchActivity instance) {
    BaseActivity_MembersInjector.injectContext(instance, contextProvider.get());
    BaseActivity_MembersInjector.injectSpfApp(instance, spfAppProvider.get());
    BaseActivity_MembersInjector.injectRoom(instance, roomProvider.get());
    BaseActivity_MembersInjector.injectUserDAO(instance, userDAOProvider.get());
    BaseActivity_MembersInjector.injectBatchesDAO(instance, batchesDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDAO(instance, sessionDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    BaseActivity_MembersInjector.injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    BaseActivity_MembersInjector.injectDeviceDao(instance, deviceDaoProvider.get());
    BaseActivity_MembersInjector.injectUbJoinDao(instance, ubJoinDaoProvider.get());
    BaseActivity_MembersInjector.injectBatchDatesDao(instance, batchDatesDaoProvider.get());
    BaseActivity_MembersInjector.injectTrainerDao(instance, trainerDaoProvider.get());
    BaseActivity_MembersInjector.injectApiInterface(instance, apiInterfaceProvider.get());
    // A second get() on the same provider; if the binding is unscoped, this returns a different
    // DAO object from the one handed to the base-class setter.
    injectBatchesDAO(instance, batchesDAOProvider.get());
  }

  /**
   * Writes only the field declared in CreateBatchActivity; calling it alone leaves every inherited
   * field untouched.
   */
  public static void injectBatchesDAO(CreateBatchActivity instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }
}
