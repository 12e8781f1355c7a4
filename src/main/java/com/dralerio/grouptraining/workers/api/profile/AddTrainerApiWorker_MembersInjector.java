/*
 * Fills the four injected fields of AddTrainerApiWorker from providers that are kept since
 * construction. create builds an instance from those providers. injectMembers asks each provider
 * for a value at injection time and passes it to the static setter for the matching field. The
 * setters write the worker's package-private fields directly, so this class has to stay in the
 * worker's package, and each setter can also be called on its own to set one field.
 */
package com.dralerio.grouptraining.workers.api.profile;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddTrainerApiWorker_MembersInjector implements MembersInjector<AddTrainerApiWorker> {
  /**
   * Providers are stored rather than values, so each injectMembers call resolves whatever value
   * the provider supplies at that moment.
   */
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public AddTrainerApiWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<TBJoinDao> tbJoinDaoProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
    this.spfAppProvider = spfAppProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the MembersInjector interface
   * type.
   */
  public static MembersInjector<AddTrainerApiWorker> create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider, Provider<SharedPreferences> spfAppProvider) {
    return new AddTrainerApiWorker_MembersInjector(apiInterfaceProvider, trainerDaoProvider, tbJoinDaoProvider, spfAppProvider);
  }

  /**
   * Calls get on each provider once per worker instance, in the order API, trainer DAO, join DAO,
   * preferences.
   */
  @Override
  public void injectMembers(AddTrainerApiWorker instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes, so it must follow
   * any rename or move of that field in the worker.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker.apiInterface")
  public static void injectApiInterface(AddTrainerApiWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker.trainerDao")
  public static void injectTrainerDao(AddTrainerApiWorker instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker.tbJoinDao")
  public static void injectTbJoinDao(AddTrainerApiWorker instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }

  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.AddTrainerApiWorker.spfApp")
  public static void injectSpfApp(AddTrainerApiWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
