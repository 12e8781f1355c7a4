/*
 * Fills the three injected fields of a UserRepo from three providers. create and the constructor
 * only store the providers. injectMembers then takes one value from each provider and assigns it
 * through a static setter. The setters are public and static, so callers can also set each field
 * individually.
 */
package com.dralerio.grouptraining.user;

import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserRepo_MembersInjector implements MembersInjector<UserRepo> {
  /**
   * get is called on this provider each time injectMembers runs, so whether repos share one DAO
   * depends on how the provider is scoped.
   */
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  public UserRepo_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    this.userDAOProvider = userDAOProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  public static MembersInjector<UserRepo> create(Provider<UserDAO> userDAOProvider,
      Provider<TrainerDao> trainerDaoProvider, Provider<ApiInterface> apiInterfaceProvider) {
    return new UserRepo_MembersInjector(userDAOProvider, trainerDaoProvider, apiInterfaceProvider);
  }

  @Override
  public void injectMembers(UserRepo instance) {
    // Fields are set in the order user DAO, trainer DAO, API; no value is checked for null before
    // it is assigned.
    injectUserDAO(instance, userDAOProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
  }

  /**
   * Writes the repo's package-private field directly, which only works because this class is in
   * the same package as UserRepo.
   */
  public static void injectUserDAO(UserRepo instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectTrainerDao(UserRepo instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectApiInterface(UserRepo instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }
}
