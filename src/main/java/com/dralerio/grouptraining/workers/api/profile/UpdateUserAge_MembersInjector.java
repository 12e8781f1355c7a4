/*
 * Supplies the only injected field of UpdateUserAge, the user DAO. It pulls a value from the
 * stored provider when injectMembers runs and assigns the package-private field through a static
 * setter.
 */
package com.dralerio.grouptraining.workers.api.profile;

import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UpdateUserAge_MembersInjector implements MembersInjector<UpdateUserAge> {
  private final Provider<UserDAO> userDAOProvider;

  public UpdateUserAge_MembersInjector(Provider<UserDAO> userDAOProvider) {
    this.userDAOProvider = userDAOProvider;
  }

  public static MembersInjector<UpdateUserAge> create(Provider<UserDAO> userDAOProvider) {
    return new UpdateUserAge_MembersInjector(userDAOProvider);
  }

  @Override
  public void injectMembers(UpdateUserAge instance) {
    injectUserDAO(instance, userDAOProvider.get());
  }

  /**
   * The annotation names the exact worker field written here, so it must track that field's name.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.UpdateUserAge.userDAO")
  public static void injectUserDAO(UpdateUserAge instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
