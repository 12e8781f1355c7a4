/*
 * Fills the six injected fields of GetAllUsersOnlyApiWorker from Dagger providers. The constructor
 * or create stores one Provider per dependency. injectMembers resolves each in turn and passes the
 * value to a static inject method that writes the worker's package-visible field. doWork reads
 * sfpApp, apiInterface, userDAO and trainerDao, so these must be set before the job runs.
 */
package com.dralerio.grouptraining.workers.api.restoredata;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetAllUsersOnlyApiWorker_MembersInjector implements MembersInjector<GetAllUsersOnlyApiWorker> {
  /**
   * Providers are held unresolved until injectMembers, so no dependency is fetched when the
   * injector is built.
   */
  private final Provider<SharedPreferences> sfpAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  public GetAllUsersOnlyApiWorker_MembersInjector(Provider<SharedPreferences> sfpAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<TBJoinDao> tbJoinDaoProvider,
      Provider<DeviceDao> deviceDaoProvider) {
    this.sfpAppProvider = sfpAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.userDAOProvider = userDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
    this.deviceDaoProvider = deviceDaoProvider;
  }

  /**
   * Static factory matching the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<GetAllUsersOnlyApiWorker> create(
      Provider<SharedPreferences> sfpAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<UserDAO> userDAOProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<DeviceDao> deviceDaoProvider) {
    return new GetAllUsersOnlyApiWorker_MembersInjector(sfpAppProvider, apiInterfaceProvider, userDAOProvider, trainerDaoProvider, tbJoinDaoProvider, deviceDaoProvider);
  }

  @Override
  public void injectMembers(GetAllUsersOnlyApiWorker instance) {
    // The fixed order is preferences, the API interface, then the user, trainer, join and device
    // DAOs. A throwing provider leaves every later field unset.
    injectSfpApp(instance, sfpAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
  }

  /**
   * Each static method sets one field, so a single dependency can be supplied directly.
   */
  public static void injectSfpApp(GetAllUsersOnlyApiWorker instance, SharedPreferences sfpApp) {
    instance.sfpApp = sfpApp;
  }

  public static void injectApiInterface(GetAllUsersOnlyApiWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectUserDAO(GetAllUsersOnlyApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  /**
   * The trainer DAO set here is the one doWork queries to skip emails that belong to a trainer.
   */
  public static void injectTrainerDao(GetAllUsersOnlyApiWorker instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectTbJoinDao(GetAllUsersOnlyApiWorker instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }

  public static void injectDeviceDao(GetAllUsersOnlyApiWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }
}
