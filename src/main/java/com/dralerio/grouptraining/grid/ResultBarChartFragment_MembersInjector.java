/*
 * Fills ResultBarChartFragment's two injected fields, apiInterface and sessionDetailsDAO, from the
 * providers given at construction.
 */
package com.dralerio.grouptraining.grid;

import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResultBarChartFragment_MembersInjector implements MembersInjector<ResultBarChartFragment> {
  /**
   * Providers are held rather than values, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SessionDetailsDAO> sessionDetailsDAOProvider;

  public ResultBarChartFragment_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.sessionDetailsDAOProvider = sessionDetailsDAOProvider;
  }

  public static MembersInjector<ResultBarChartFragment> create(
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<SessionDetailsDAO> sessionDetailsDAOProvider) {
    return new ResultBarChartFragment_MembersInjector(apiInterfaceProvider, sessionDetailsDAOProvider);
  }

  @Override
  public void injectMembers(ResultBarChartFragment instance) {
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSessionDetailsDAO(instance, sessionDetailsDAOProvider.get());
  }

  /**
   * The static setters assign the fields directly, which needs the fragment's fields to be public;
   * they also let a caller set one field alone.
   */
  public static void injectApiInterface(ResultBarChartFragment instance,
      ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSessionDetailsDAO(ResultBarChartFragment instance,
      SessionDetailsDAO sessionDetailsDAO) {
    instance.sessionDetailsDAO = sessionDetailsDAO;
  }
}
