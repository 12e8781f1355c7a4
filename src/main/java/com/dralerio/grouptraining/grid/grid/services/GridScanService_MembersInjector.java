/*
 * Fills the DAO and SharedPreferences fields of a GridScanService from five providers. A caller
 * builds the injector through create or the constructor, then calls injectMembers on a service
 * instance that already exists. Each provider is asked for its value only at that moment. The
 * static inject methods each write a single field, so they can also be called on their own to set
 * one dependency.
 */
package com.dralerio.grouptraining.grid.grid.services;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.batch.BatchesDAO;
import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.db.session_result.SessionResultDAO;
import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GridScanService_MembersInjector implements MembersInjector<GridScanService> {
  /**
   * Providers are held instead of values, so no lookup happens until injectMembers runs. All five
   * are final and set once by the constructor.
   */
  private final Provider<UserDAO> userDAOProvider;

  private final Provider<BatchesDAO> batchesDAOProvider;

  private final Provider<SessionResultDAO> sessionResultDAOProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  public GridScanService_MembersInjector(Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SharedPreferences> spfAppProvider) {
    this.userDAOProvider = userDAOProvider;
    this.batchesDAOProvider = batchesDAOProvider;
    this.sessionResultDAOProvider = sessionResultDAOProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
    this.spfAppProvider = spfAppProvider;
  }

  public static MembersInjector<GridScanService> create(Provider<UserDAO> userDAOProvider,
      Provider<BatchesDAO> batchesDAOProvider,
      Provider<SessionResultDAO> sessionResultDAOProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider,
      Provider<SharedPreferences> spfAppProvider) {
    // Only forwards to the constructor with nothing cached, so each call returns a new injector.
    return new GridScanService_MembersInjector(userDAOProvider, batchesDAOProvider, sessionResultDAOProvider, sessionDetailsDAOProvider, spfAppProvider);
  }

  @Override
  public void injectMembers(GridScanService instance) {
    // Each provider's get() runs once per injectMembers call, in the order of the field list.
    // Whatever it returns, including null, is written unchanged, because the inject methods make
    // no checks.
    injectUserDAO(instance, userDAOProvider.get());
    injectBatchesDAO(instance, batchesDAOProvider.get());
    injectSessionResultDAO(instance, sessionResultDAOProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
  }

  /**
   * Assigns the service field directly, so userDAO and the other injected fields of
   * GridScanService must stay non-private for this same-package class to reach them.
   */
  public static void injectUserDAO(GridScanService instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectBatchesDAO(GridScanService instance, BatchesDAO batchesDAO) {
    instance.batchesDAO = batchesDAO;
  }

  public static void injectSessionResultDAO(GridScanService instance,
      SessionResultDAO sessionResultDAO) {
    instance.sessionResultDAO = sessionResultDAO;
  }

  public static void injectSessionDetailsDAO(GridScanService instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }

  public static void injectSpfApp(GridScanService instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }
}
