/*
 * Supplies a ProgramDetailDao through RoomModule.provideProgramdetailDao, whose lowercase spelling
 * is kept on both the module method and this factory's static helper. get() forwards to that
 * helper with the stored module.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.program_detail.ProgramDetailDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideProgramdetailDaoFactory implements Factory<ProgramDetailDao> {
  private final RoomModule module;

  public RoomModule_ProvideProgramdetailDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ProgramDetailDao get() {
    return provideProgramdetailDao(module);
  }

  public static RoomModule_ProvideProgramdetailDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideProgramdetailDaoFactory(module);
  }

  public static ProgramDetailDao provideProgramdetailDao(RoomModule instance) {
    // If the module yields null, this throws a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(instance.provideProgramdetailDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
