/*
 * Sets the four @Inject DAO fields of a ResultBarChartViewModel from the providers held here.
 * injectMembers asks each provider for a value at call time and assigns it through the matching
 * static method, in the order session, session result, session details, user. The static methods
 * also let a single field be set directly, which works because the fields are package-private and
 * this class shares their package.
 */
package com.dralerio.grouptraining.grid.result_barchart;

import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultBarChartViewModel_MembersInjector implements MembersInjector<ResultBarChartViewModel> {
  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  /**
   * The providers are stored unresolved; nothing is fetched until injectMembers runs.
   */
  public ResultBarChartViewModel_MembersInjector(Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<UserDAO> userDAOProvider) {
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.userDAOProvider = userDAOProvider;
  }

  /**
   * Same as the constructor, kept as a static factory for callers that only need the
   * MembersInjector type.
   */
  public static MembersInjector<ResultBarChartViewModel> create(
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<UserDAO> userDAOProvider) {
    return new ResultBarChartViewModel_MembersInjector(sessionDAOProvider, sessionResultDAOProvider, sessionDetailsDAOProvider, userDAOProvider);
  }

  @Override
  public void injectMembers(ResultBarChartViewModel instance) {
    // get() is called again on each injection, so whether two view models share a DAO depends on
    // how each provider is scoped.
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
  }

  /**
   * Assigns the field directly, with no null check on either argument.
   */
  public static void injectSessionDAO(ResultBarChartViewModel instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(ResultBarChartViewModel instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(ResultBarChartViewModel instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  public static void injectUserDAO(ResultBarChartViewModel instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }
}
