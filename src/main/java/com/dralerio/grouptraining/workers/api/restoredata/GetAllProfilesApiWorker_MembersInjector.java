/*
 * Fills the six injected fields of a GetAllProfilesApiWorker from Dagger providers. The
 * constructor or the static create factory stores one Provider per dependency. injectMembers then
 * asks each provider for a value and hands it to the matching static inject method, which writes
 * straight into the worker's field. Because these are direct field assignments, the worker's
 * fields must stay visible within this package, and renaming any of them must be matched here.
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

public final class GetAllProfilesApiWorker_MembersInjector implements MembersInjector<GetAllProfilesApiWorker> {
  /**
   * One provider per injected field. They are held without being resolved until injectMembers
   * runs, so nothing is fetched when the injector is built.
   */
  private final Provider<SharedPreferences> sfpAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  public GetAllProfilesApiWorker_MembersInjector(Provider<SharedPreferences> sfpAppProvider,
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
   * Static factory that does the same as the constructor and returns the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<GetAllProfilesApiWorker> create(
      Provider<SharedPreferences> sfpAppProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<UserDAO> userDAOProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<DeviceDao> deviceDaoProvider) {
    return new GetAllProfilesApiWorker_MembersInjector(sfpAppProvider, apiInterfaceProvider, userDAOProvider, trainerDaoProvider, tbJoinDaoProvider, deviceDaoProvider);
  }

  @Override
  public void injectMembers(GetAllProfilesApiWorker instance) {
    // Resolves and assigns in a fixed order: preferences, the API interface, then the four DAOs. A
    // provider that throws stops the later assignments and leaves those fields unset.
    injectSfpApp(instance, sfpAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
  }

  /**
   * Each static inject method sets a single field, so a caller that already holds a built value
   * can fill one dependency without a provider.
   */
  public static void injectSfpApp(GetAllProfilesApiWorker instance, SharedPreferences sfpApp) {
    instance.sfpApp = sfpApp;
  }

  public static void injectApiInterface(GetAllProfilesApiWorker instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectUserDAO(GetAllProfilesApiWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectTrainerDao(GetAllProfilesApiWorker instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectTbJoinDao(GetAllProfilesApiWorker instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }

  public static void injectDeviceDao(GetAllProfilesApiWorker instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }
}
