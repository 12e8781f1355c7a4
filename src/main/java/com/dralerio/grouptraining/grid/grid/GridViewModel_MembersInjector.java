/*
 * Dagger MembersInjector for GridViewModel: it holds one Provider per injected field and, in
 * injectMembers, asks each provider for an instance and writes it straight into the matching
 * package-private field. The static create method is the factory entry point, and the public
 * static inject methods let a caller set one field at a time without building an injector.
 * Providers are stored at construction and only called inside injectMembers, so each injection
 * asks every provider again, and whether that yields a fresh or shared object depends on the
 * provider's scope.
 */
package com.dralerio.grouptraining.grid.grid;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.db.session.SessionDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridViewModel_MembersInjector implements MembersInjector<GridViewModel> {
  /**
   * One provider per injected field of GridViewModel, kept final and resolved only when
   * injectMembers runs.
   */
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  private final Provider<SessionDAO> sessionDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers is called.
   */
  public GridViewModel_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
    this.sessionDAOProvider = sessionDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.programDaoProvider = programDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  /**
   * Argument order matches the constructor; since all ten types differ, a mismatched argument
   * fails at compile time.
   */
  public static MembersInjector<GridViewModel> create(Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider,
      Provider<SessionDAO> sessionDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new GridViewModel_MembersInjector(userDAOProvider, batchesDAOProvider, ubJoinDaoProvider, sessionDAOProvider, sessionResultDAOProvider, sessionDetailsDAOProvider, spfAppProvider, apiInterfaceProvider, programDaoProvider, programDetailDaoProvider);
  }

  /**
   * Sets all ten fields in declaration order, calling get on each provider exactly once; if a
   * provider throws, the fields before it are already set and the later ones stay unset.
   */
  @Override
  public void injectMembers(GridViewModel instance) {
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
    injectSessionDAO(instance, sessionDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectProgramDao(instance, programDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  /**
   * These direct field writes work only because GridViewModel and this class share a package and
   * the fields are not private.
   */
  public static void injectUserDAO(GridViewModel instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(GridViewModel instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectUbJoinDao(GridViewModel instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }

  public static void injectSessionDAO(GridViewModel instance, SessionDAO sessionDAO) {
    instance.sessionDAO = sessionDAO;
  }

  public static void injectSessionResultDAO(GridViewModel instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(GridViewModel instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  /**
   * Replaces the SharedPreferences the view model holds; values already derived from it, such as
   * the boost duration read in the constructor, are not recomputed.
   */
  public static void injectSpfApp(GridViewModel instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(GridViewModel instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectProgramDao(GridViewModel instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectProgramDetailDao(GridViewModel instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
