/*
 * Assigns the three DAO fields of a CalculateHrScoreWorker from providers. The worker needs them
 * to look up sessions, heart-rate samples and users. create and the constructor only store the
 * providers; nothing is fetched until injectMembers runs. That method then passes one get() result
 * to each static setter in turn.
 */
package com.dralerio.grouptraining.workers.utils;

import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalculateHrScoreWorker_MembersInjector implements MembersInjector<CalculateHrScoreWorker> {
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  /**
   * Keeps only provider references; no DAO is requested during construction.
   */
  public CalculateHrScoreWorker_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    this.userDAOProvider = userDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
  }

  /**
   * Static factory that forwards its providers to the constructor unchanged.
   */
  public static MembersInjector<CalculateHrScoreWorker> create(Provider<UserDAO> userDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    return new CalculateHrScoreWorker_MembersInjector(userDAOProvider, sessionResultDAOProvider, sessionDetailsDAOProvider);
  }

  /**
   * Fetches from each provider once per call, in the fixed order user, session result, session
   * details.
   */
  @Override
  public void injectMembers(CalculateHrScoreWorker instance) {
    injectUserDAO(instance, userDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
  }

  /**
   * Static setters write the package-visible fields directly and can also be called on their own
   * with an existing DAO.
   */
  public static void injectUserDAO(CalculateHrScoreWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectSessionResultDAO(CalculateHrScoreWorker instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(CalculateHrScoreWorker instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }
}
