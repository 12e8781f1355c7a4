/*
 * Fills the two DAO fields of a ProgramViewModel from Dagger providers. create wraps the providers
 * in an injector, and injectMembers asks each provider for an instance and assigns it through the
 * static helpers. The fields are package-private, so the helpers must sit in the same package to
 * write them.
 */
package com.dralerio.grouptraining.program;

import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramViewModel_MembersInjector implements MembersInjector<ProgramViewModel> {
  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  public ProgramViewModel_MembersInjector(Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.programDaoProvider = programDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  public static MembersInjector<ProgramViewModel> create(
      Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new ProgramViewModel_MembersInjector(programDaoProvider, programDetailDaoProvider);
  }

  @Override
  public void injectMembers(ProgramViewModel instance) {
    // get() is called on every injection, so whether two view models share a DAO instance depends
    // on how each provider is scoped.
    injectProgramDao(instance, programDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  public static void injectProgramDao(ProgramViewModel instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectProgramDetailDao(ProgramViewModel instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
