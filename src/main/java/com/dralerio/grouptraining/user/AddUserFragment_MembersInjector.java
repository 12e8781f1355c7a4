/*
 * Fills the eight dependency fields of an AddUserFragment from Dagger providers. The providers are
 * stored at construction. injectMembers then calls get on each, in a fixed order, and passes the
 * result to a matching static setter that writes the fragment field directly. The static setters
 * can also be called on their own to set a single field. Nothing is cached here, so whether two
 * injections share an instance depends on each provider's scope.
 */
package com.dralerio.grouptraining.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddUserFragment_MembersInjector implements MembersInjector<AddUserFragment> {
  /**
   * Each provider is final and set once in the constructor; each one feeds exactly one fragment
   * field.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  public AddUserFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider) {
    this.contextProvider = contextProvider;
    this.userDAOProvider = userDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.spfAppProvider = spfAppProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
  }

  /**
   * Forwards to the constructor with the providers in the same order; the arguments are
   * positional.
   */
  public static MembersInjector<AddUserFragment> create(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<BatchesDAO> batchesDAOProvider, Provider<DeviceDao> deviceDaoProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<TBJoinDao> tbJoinDaoProvider) {
    return new AddUserFragment_MembersInjector(contextProvider, userDAOProvider, ubJoinDaoProvider, batchesDAOProvider, deviceDaoProvider, spfAppProvider, trainerDaoProvider, tbJoinDaoProvider);
  }

  @Override
  public void injectMembers(AddUserFragment instance) {
    // get is called at injection time, not at construction, so each injectMembers call obtains
    // values from the providers at that moment.
    injectContext(instance, contextProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
  }

  /**
   * Writes straight to the field, so the fragment's field must be reachable from this package; the
   * other setters depend on the same rule.
   */
  public static void injectContext(AddUserFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDAO(AddUserFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectUbJoinDao(AddUserFragment instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectBatchesDAO(AddUserFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectDeviceDao(AddUserFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectSpfApp(AddUserFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectTrainerDao(AddUserFragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectTbJoinDao(AddUserFragment instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }
}
