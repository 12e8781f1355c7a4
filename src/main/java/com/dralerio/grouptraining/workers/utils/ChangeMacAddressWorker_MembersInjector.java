/*
 * Injects all five DAO fields of a ChangeMacAddressWorker from providers. The constructor and
 * create only hold the providers. injectMembers fetches each DAO once and hands it to a matching
 * static setter. Each setter assigns the worker's package-visible field.
 */
package com.dralerio.grouptraining.workers.utils;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider fields hold one source per injected DAO and are final, so each injector keeps the same
 * sources for its whole life.
 */
public final class ChangeMacAddressWorker_MembersInjector implements MembersInjector<ChangeMacAddressWorker> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  /**
   * Stores the providers in argument order; no provider is called here.
   */
  public ChangeMacAddressWorker_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider) {
    this.userDAOProvider = userDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static MembersInjector<ChangeMacAddressWorker> create(Provider<UserDAO> userDAOProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider) {
    return new ChangeMacAddressWorker_MembersInjector(userDAOProvider, deviceDaoProvider, ubJoinDaoProvider, sessionResultDAOProvider, batchesDAOProvider);
  }

  /**
   * Requests each DAO once per call, in the order user, device, join, session result, batches, so
   * repeated calls may assign new instances.
   */
  @Override
  public void injectMembers(ChangeMacAddressWorker instance) {
    injectUserDAO(instance, userDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
  }

  /**
   * Each static setter replaces the field outright, so calling one after injectMembers overrides
   * that single dependency.
   */
  public static void injectUserDAO(ChangeMacAddressWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectDeviceDao(ChangeMacAddressWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectUbJoinDao(ChangeMacAddressWorker instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectSessionResultDAO(ChangeMacAddressWorker instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectBatchesDAO(ChangeMacAddressWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }
}
