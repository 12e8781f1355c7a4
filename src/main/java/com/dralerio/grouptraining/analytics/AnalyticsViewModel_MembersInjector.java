/*
 * Sets the three DAO fields of an AnalyticsViewModel from providers. injectMembers asks each
 * provider for a value on every call and passes it to the matching static setter, which assigns
 * the field. The static setters can also be called directly to set a single field.
 */
package com.dralerio.grouptraining.analytics;

import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnalyticsViewModel_MembersInjector implements MembersInjector<AnalyticsViewModel> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  /**
   * Providers are stored, not resolved, so no DAO is obtained until injectMembers runs.
   */
  public AnalyticsViewModel_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    this.userDAOProvider = userDAOProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
  }

  public static MembersInjector<AnalyticsViewModel> create(Provider<UserDAO> userDAOProvider,
      Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider) {
    return new AnalyticsViewModel_MembersInjector(userDAOProvider, sessionDAOProvider, sessionResultDAOProvider);
  }

  @Override
  public void injectMembers(AnalyticsViewModel instance) {
    // Order is user, then session, then session-result DAO; each provider is queried once per
    // injection.
    injectUserDAO(instance, userDAOProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
  }

  public static void injectUserDAO(AnalyticsViewModel instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectSessionDAO(AnalyticsViewModel instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(AnalyticsViewModel instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }
}
