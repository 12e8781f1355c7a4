/*
 * Supplies a ProgramDao by calling RoomModule.provideProgramDao on the stored module. The static
 * method lets the same checked call run without a factory object.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.program.ProgramDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideProgramDaoFactory implements Factory<ProgramDao> {
  private final RoomModule module;

  public RoomModule_ProvideProgramDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ProgramDao get() {
    return provideProgramDao(module);
  }

  public static RoomModule_ProvideProgramDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideProgramDaoFactory(module);
  }

  public static ProgramDao provideProgramDao(RoomModule instance) {
    // A null from the module becomes a NullPointerException here instead of a null dependency.
    return Preconditions.checkNotNull(instance.provideProgramDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
