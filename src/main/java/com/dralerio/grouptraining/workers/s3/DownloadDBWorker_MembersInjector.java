/*
 * A dependency-injection MembersInjector for DownloadDBWorker. It keeps a UserDAO provider, and
 * injectMembers takes one instance from that provider and assigns it to the worker's
 * package-visible userDAO field.
 */
package com.dralerio.grouptraining.workers.s3;

import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadDBWorker_MembersInjector implements MembersInjector<DownloadDBWorker> {
  private final Provider<UserDAO> userDAOProvider;

  public DownloadDBWorker_MembersInjector(Provider<UserDAO> userDAOProvider) {
    this.userDAOProvider = userDAOProvider;
  }

  public static MembersInjector<DownloadDBWorker> create(Provider<UserDAO> userDAOProvider) {
    return new DownloadDBWorker_MembersInjector(userDAOProvider);
  }

  @Override
  public void injectMembers(DownloadDBWorker instance) {
    // A fresh get() is made on each injection call.
    injectUserDAO(instance, userDAOProvider.get());
  }

  public static void injectUserDAO(DownloadDBWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
