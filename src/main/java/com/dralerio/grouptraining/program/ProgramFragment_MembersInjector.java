/*
 * Fills ProgramFragment's two injected DAO fields from providers. injectMembers takes one instance
 * from each provider per call and writes it straight into the fragment's package-visible fields,
 * which is why those fields cannot be private.
 */
package com.dralerio.grouptraining.program;

import com.dralerio.grouptraining.db.program.ProgramDao;
import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramFragment_MembersInjector implements MembersInjector<ProgramFragment> {
  private final Provider<ProgramDao> programDaoProvider;

  private final Provider<ProgramDetailDao> programDetailDaoProvider;

  public ProgramFragment_MembersInjector(Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    this.programDaoProvider = programDaoProvider;
    this.programDetailDaoProvider = programDetailDaoProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<ProgramFragment> create(
      Provider<ProgramDao> programDaoProvider,
      Provider<ProgramDetailDao> programDetailDaoProvider) {
    return new ProgramFragment_MembersInjector(programDaoProvider, programDetailDaoProvider);
  }

  @Override
  public void injectMembers(ProgramFragment instance) {
    injectProgramDao(instance, programDaoProvider.get());
    injectProgramDetailDao(instance, programDetailDaoProvider.get());
  }

  /**
   * These static setters assign a single field without needing an injector instance, so injection
   * can also be done one field at a time.
   */
  public static void injectProgramDao(ProgramFragment instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }

  public static void injectProgramDetailDao(ProgramFragment instance,
      ProgramDetailDao programDetailDao) {
    instance.programDetailDao = programDetailDao;
  }
}
