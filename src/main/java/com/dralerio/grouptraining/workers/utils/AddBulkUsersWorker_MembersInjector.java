/*
 * Sets the userDAO and trainerDao fields of an AddBulkUsersWorker from two providers. The worker's
 * constructor needs this step before doWork can reach either DAO.
 */
package com.dralerio.grouptraining.workers.utils;

import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddBulkUsersWorker_MembersInjector implements MembersInjector<AddBulkUsersWorker> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  public AddBulkUsersWorker_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider) {
    this.userDAOProvider = userDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
  }

  public static MembersInjector<AddBulkUsersWorker> create(Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider) {
    return new AddBulkUsersWorker_MembersInjector(userDAOProvider, trainerDaoProvider);
  }

  /**
   * Calls get() on each provider at injection time, so the worker receives whatever instances the
   * providers return at that moment.
   */
  @Override
  public void injectMembers(AddBulkUsersWorker instance) {
    injectUserDAO(instance, userDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why it sits in the same package as the
   * worker.
   */
  public static void injectUserDAO(AddBulkUsersWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectTrainerDao(AddBulkUsersWorker instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }
}
