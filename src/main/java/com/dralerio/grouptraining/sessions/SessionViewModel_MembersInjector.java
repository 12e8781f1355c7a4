/*
 * Sets SessionViewModel's three DAO fields from Dagger providers. injectMembers takes one value
 * from each provider and passes it to the static setter for that field, which assigns it directly.
 * Those fields must therefore stay visible within the package.
 */
package com.dralerio.grouptraining.sessions;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The session result DAO is injected even though SessionViewModel's methods only query batchesDAO
 * and sessionDAO.
 */
public final class SessionViewModel_MembersInjector implements MembersInjector<SessionViewModel> {
  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  public SessionViewModel_MembersInjector(Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  public static MembersInjector<SessionViewModel> create(Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new SessionViewModel_MembersInjector(batchesDAOProvider, sessionDAOProvider, sessionResultDAOProvider);
  }

  /**
   * After this returns, both batchesDAO and sessionDAO are set. filterBatchIds and applyFilter
   * call them inside their background callables.
   */
  @Override
  public void injectMembers(SessionViewModel instance) {
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  /**
   * Static setters let a caller assign one DAO without fetching the other providers.
   */
  public static void injectBatchesDAO(SessionViewModel instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionDAO(SessionViewModel instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(SessionViewModel instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
