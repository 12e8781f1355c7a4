/*
 * Supplies a TrainerDao by calling RoomModule.provideTrainerDao on the stored module, either
 * through get() or the static helper.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.trainer.TrainerDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideTrainerDaoFactory implements Factory<TrainerDao> {
  private final RoomModule module;

  public RoomModule_ProvideTrainerDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TrainerDao get() {
    return provideTrainerDao(module);
  }

  public static RoomModule_ProvideTrainerDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideTrainerDaoFactory(module);
  }

  public static TrainerDao provideTrainerDao(RoomModule instance) {
    // A null from the module becomes a NullPointerException here, so no consumer receives a null
    // DAO.
    return Preconditions.checkNotNull(instance.provideTrainerDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
