/*
 * Dagger members injector for UploadSessionWorker. It holds eight providers, one per @Inject
 * field: six DAOs, the API interface and the app preferences. None of them is resolved at
 * construction time. injectMembers pulls a value from each provider in declaration order and
 * assigns it directly to the worker's package-visible field. The static per-field methods perform
 * the same assignment for one field alone.
 */
package com.dralerio.grouptraining.workers.api.session;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UploadSessionWorker_MembersInjector implements MembersInjector<UploadSessionWorker> {
  /**
   * A Provider is called anew on every injection, so its binding decides whether workers share one
   * instance or each gets a new one.
   */
  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  /**
   * The parameters are all of different types, but their order must match create and every call
   * site.
   */
  public UploadSessionWorker_MembersInjector(
      Provider<SessionDAO> sessionDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.sessionDAOProvider = sessionDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.userDAOProvider = userDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
  }

  /**
   * Static factory that only forwards to the constructor; nothing is fetched from the providers
   * yet.
   */
  public static MembersInjector<UploadSessionWorker> create(
      Provider<SessionDAO> sessionDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<UserDAO> userDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider) {
    return new UploadSessionWorker_MembersInjector(
        sessionDAOProvider,
        batchesDAOProvider,
        sessionResultDAOProvider,
        sessionDetailsDAOProvider,
        userDAOProvider,
        ubJoinDaoProvider,
        apiInterfaceProvider,
        spfAppProvider);
  }

  /**
   * The fields are filled in the same order as the constructor arguments; if a provider throws,
   * the fields after it stay unset.
   */
  @Override
  public void injectMembers(UploadSessionWorker instance) {
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * Each static setter writes one field with no null check, so a single dependency can be injected
   * or replaced on its own.
   */
  public static void injectSessionDAO(UploadSessionWorker instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectBatchesDAO(UploadSessionWorker instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionResultDAO(
      UploadSessionWorker instance, SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(
      UploadSessionWorker instance, SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  public static void injectUserDAO(UploadSessionWorker instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  /**
   * The method name follows the field's own capitalisation, ubJoinDao, not the DAO type name.
   */
  public static void injectUbJoinDao(UploadSessionWorker instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectApiInterface(UploadSessionWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  /**
   * Preferences are injected last; doWork reads them only after the loop's uploads have started.
   */
  public static void injectSpfApp(UploadSessionWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
