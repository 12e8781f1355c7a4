/*
 * Injects a ProgramDao into ProgramDetailFragment. injectMembers takes one instance from the
 * provider on each call and writes it straight into the fragment's programDao field, which
 * therefore cannot be private.
 */
package com.dralerio.grouptraining.program;

import com.dralerio.grouptraining.db.program.ProgramDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailFragment_MembersInjector implements MembersInjector<ProgramDetailFragment> {
  private final Provider<ProgramDao> programDaoProvider;

  public ProgramDetailFragment_MembersInjector(Provider<ProgramDao> programDaoProvider) {
    this.programDaoProvider = programDaoProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the provider that supplies each injected
   * ProgramDao.
   */
  public static MembersInjector<ProgramDetailFragment> create(
      Provider<ProgramDao> programDaoProvider) {
    return new ProgramDetailFragment_MembersInjector(programDaoProvider);
  }

  @Override
  public void injectMembers(ProgramDetailFragment instance) {
    injectProgramDao(instance, programDaoProvider.get());
  }

  /**
   * Exposed on its own, so a caller can set a ProgramDao it already holds without going through a
   * provider.
   */
  public static void injectProgramDao(ProgramDetailFragment instance, ProgramDao programDao) {
    instance.programDao = programDao;
  }
}
