/*
 * Injects the single DAO field of DownloadImageWorker. injectMembers takes a value from the stored
 * provider at the moment it is called and hands it to a static setter that writes the
 * package-private field. create is a static factory for the same object.
 */
package com.dralerio.grouptraining.workers.api.profile;

import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DownloadImageWorker_MembersInjector implements MembersInjector<DownloadImageWorker> {
  private final Provider<UserDAO> userDAOProvider;

  public DownloadImageWorker_MembersInjector(Provider<UserDAO> userDAOProvider) {
    this.userDAOProvider = userDAOProvider;
  }

  public static MembersInjector<DownloadImageWorker> create(Provider<UserDAO> userDAOProvider) {
    return new DownloadImageWorker_MembersInjector(userDAOProvider);
  }

  @Override
  public void injectMembers(DownloadImageWorker instance) {
    injectUserDAO(instance, userDAOProvider.get());
  }

  /**
   * The annotation names the exact worker field being written, so it must track that field's name.
   */
  @InjectedFieldSignature("com.dralerio.grouptraining.workers.api.profile.DownloadImageWorker.userDAO")
  public static void injectUserDAO(DownloadImageWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
