/*
 * Sets the six @Inject fields of CreateBackupApiWorker, the preferences store plus five DAOs, from
 * one Provider each. create and the constructor only store the providers. No dependency is
 * obtained until injectMembers runs, which then writes each value through its static setter.
 */
package com.dralerio.grouptraining.workers.api.backup;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateBackupApiWorker_MembersInjector implements MembersInjector<CreateBackupApiWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  /**
   * Each parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile rather than wiring a field to the wrong dependency.
   */
  public CreateBackupApiWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<UserDAO> userDAOProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<SessionDAO> sessionDAOProvider) {
    this.spfAppProvider = spfAppProvider;
    this.userDAOProvider = userDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.sessionDAOProvider = sessionDAOProvider;
  }

  public static MembersInjector<CreateBackupApiWorker> create(
      Provider<SharedPreferences> spfAppProvider, Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<SessionDAO> sessionDAOProvider) {
    return new CreateBackupApiWorker_MembersInjector(spfAppProvider, userDAOProvider, trainerDaoProvider, batchesDAOProvider, deviceDaoProvider, sessionDAOProvider);
  }

  /**
   * get() is called once per provider for each worker instance, in field order. Whether this
   * yields a shared object or a new one depends on the binding behind each provider.
   */
  @Override
  public void injectMembers(CreateBackupApiWorker instance) {
    injectSpfApp(instance, spfAppProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
  }

  /**
   * The static setters can assign one field without involving the other providers. They depend on
   * the worker's fields staying package-visible, and making one private would stop this class from
   * compiling.
   */
  public static void injectSpfApp(CreateBackupApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectUserDAO(CreateBackupApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectTrainerDao(CreateBackupApiWorker instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectBatchesDAO(CreateBackupApiWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectDeviceDao(CreateBackupApiWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectSessionDAO(CreateBackupApiWorker instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }
}
