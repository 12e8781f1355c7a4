/*
 * Dagger member injector for CRUDProgramWorker, holding one provider for each injected field:
 * preferences, the API interface and the two program DAOs. The constructor and create only store
 * the providers, and nothing is resolved until injectMembers runs. injectMembers takes one
 * instance from each provider and assigns it through the matching static setter. The setters write
 * the worker's package-private fields directly, so the injector must stay in the worker's package,
 * and renaming a field means changing its setter here.
 */
package com.dralerio.grouptraining.workers.api.programs;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CRUDProgramWorker_MembersInjector implements MembersInjector<CRUDProgramWorker> {
  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  /**
   * The parameter order must match the order Dagger uses when it calls create.
   */
  public CRUDProgramWorker_MembersInjector(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.spfAppProvider = spfAppProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.programDaoProvider = programDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  public static MembersInjector<CRUDProgramWorker> create(Provider<SharedPreferences> spfAppProvider,
      Provider<ApiInterface> apiInterfaceProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new CRUDProgramWorker_MembersInjector(spfAppProvider, apiInterfaceProvider, programDaoProvider, programDetailDaoProvider);
  }

  @Override
  public void injectMembers(CRUDProgramWorker instance) {
    // Each get() resolves when injection happens; the four assignments do not depend on each
    // other.
    injectSpfApp(instance, spfAppProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectProgramDao(instance, programDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  /**
   * Because they are static, these setters can also be called with a value that is already
   * resolved, without a provider.
   */
  public static void injectSpfApp(CRUDProgramWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectApiInterface(CRUDProgramWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectProgramDao(CRUDProgramWorker instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectProgramDetailDao(CRUDProgramWorker instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
