/*
 * Dagger member injector for DownloadProgramWorker, with one provider each for the API interface,
 * preferences and the two program DAOs. It does not inject uuid, which is a plain field that
 * doWork sets itself. The constructor and create only store the providers. injectMembers resolves
 * all four and assigns them through static setters that write the worker's package-private fields,
 * so the injector has to stay in that package.
 */
package com.dralerio.grouptraining.workers.api.programs;

import android.content.SharedPreferences;

import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;
import com.dralerio.grouptraining.retrofit.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadProgramWorker_MembersInjector implements MembersInjector<DownloadProgramWorker> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<SharedPreferences> spfAppProvider;

  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  /**
   * The parameter order here differs from CRUDProgramWorker's injector, so the two cannot be
   * swapped even though they hold the same four types.
   */
  public DownloadProgramWorker_MembersInjector(Provider<ApiInterface> apiInterfaceProvider,
      Provider<SharedPreferences> spfAppProvider, Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.spfAppProvider = spfAppProvider;
    this.programDaoProvider = programDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  /**
   * create is the factory entry point; it adds nothing beyond calling the constructor.
   */
  public static MembersInjector<DownloadProgramWorker> create(
      Provider<ApiInterface> apiInterfaceProvider, Provider<SharedPreferences> spfAppProvider,
      Provider<ProgramDao> programDaoProvider, Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new DownloadProgramWorker_MembersInjector(apiInterfaceProvider, spfAppProvider, programDaoProvider, programDetailDaoProvider);
  }

  @Override
  public void injectMembers(DownloadProgramWorker instance) {
    // Each provider is asked for its instance at injection time, and the four assignments do not
    // depend on each other.
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectSpfApp(instance, spfAppProvider.get());
    injectProgramDao(instance, programDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  /**
   * Being static, each setter can also be given a value that is already resolved, without a
   * provider.
   */
  public static void injectApiInterface(DownloadProgramWorker instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectSpfApp(DownloadProgramWorker instance, SharedPreferences spfApp) {
    instance.spfApp = spfApp;
  }

  public static void injectProgramDao(DownloadProgramWorker instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectProgramDetailDao(DownloadProgramWorker instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
