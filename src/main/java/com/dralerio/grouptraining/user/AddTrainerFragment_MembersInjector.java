/*
 * Fills the five @Inject fields of AddTrainerFragment from the providers passed at construction.
 * injectMembers calls get on each provider every time it runs, so whether instances are shared
 * depends on the providers. The static inject methods assign the fields directly and can be used
 * on their own.
 */
package com.dralerio.grouptraining.user;

import android.content.Context;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, and create is a static shortcut for the constructor.
 */
public final class AddTrainerFragment_MembersInjector implements MembersInjector<AddTrainerFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<TBJoinDao> tbJoinDaoProvider;

  public AddTrainerFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<TBJoinDao> tbJoinDaoProvider) {
    this.contextProvider = contextProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.tbJoinDaoProvider = tbJoinDaoProvider;
  }

  public static MembersInjector<AddTrainerFragment> create(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<TBJoinDao> tbJoinDaoProvider) {
    return new AddTrainerFragment_MembersInjector(contextProvider, userDAOProvider, batchesDAOProvider, trainerDaoProvider, tbJoinDaoProvider);
  }

  @Override
  public void injectMembers(AddTrainerFragment instance) {
    injectContext(instance, contextProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectTbJoinDao(instance, tbJoinDaoProvider.get());
  }

  /**
   * These setters assign the fragment's package-private fields directly, which works only because
   * this class shares the fragment's package.
   */
  public static void injectContext(AddTrainerFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDAO(AddTrainerFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(AddTrainerFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectTrainerDao(AddTrainerFragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectTbJoinDao(AddTrainerFragment instance, TBJoinDao tbJoinDao) {
    instance.tbJoinDao = tbJoinDao;
  }
}
