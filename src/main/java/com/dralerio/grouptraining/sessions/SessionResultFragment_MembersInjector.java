/*
 * Fills SessionResultFragment's nine injected fields: the context, six DAOs, the API interface and
 * shared preferences. An instance is built through create or the constructor with one Dagger
 * provider per dependency. injectMembers then asks each provider for a value and passes it to the
 * static setter for that field, which writes straight into the fragment. The static setters can
 * also be called alone to set a single field.
 */
package com.dralerio.grouptraining.sessions;

import android.content.Context;
import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.trainer.TrainerDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Only providers are stored, not values, so every injectMembers call fetches its values again.
 * Whether that gives the same objects each time depends on how each provider is bound.
 */
public final class SessionResultFragment_MembersInjector implements MembersInjector<SessionResultFragment> {
  private final Provider<Context> contextProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<TrainerDao> trainerDaoProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  /**
   * The nine providers must be passed in this exact order, because several parameters are
   * positional and differ only by type.
   */
  public SessionResultFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider) {
    this.contextProvider = contextProvider;
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.trainerDaoProvider = trainerDaoProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
  }

  /**
   * Static factory that returns the same injector the constructor builds, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<SessionResultFragment> create(Provider<Context> contextProvider,
      Provider<UserDAO> userDAOProvider, Provider<BatchesDAO> batchesDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider, Provider<TrainerDao> trainerDaoProvider,
      Provider<SessionDAO> sessionDAOProvider, Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider) {
    return new SessionResultFragment_MembersInjector(contextProvider, userDAOProvider, batchesDAOProvider, ubJoinDaoProvider, trainerDaoProvider, sessionDAOProvider, sessionResultDAOProvider, apiInterfaceProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(SessionResultFragment instance) {
    // The values are fetched one at a time in this order. No setter reads another field, so the
    // order only decides when each provider's get runs.
    injectContext(instance, contextProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectTrainerDao(instance, trainerDaoProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * Each setter assigns the field directly, so the matching fields in SessionResultFragment must
   * stay visible within this package.
   */
  public static void injectContext(SessionResultFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDAO(SessionResultFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(SessionResultFragment instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectUbJoinDao(SessionResultFragment instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectTrainerDao(SessionResultFragment instance, TrainerDao trainerDao) {
    instance.trainerDao = trainerDao;
  }

  public static void injectSessionDAO(SessionResultFragment instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(SessionResultFragment instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectApiInterface(SessionResultFragment instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSpfApp(SessionResultFragment instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
