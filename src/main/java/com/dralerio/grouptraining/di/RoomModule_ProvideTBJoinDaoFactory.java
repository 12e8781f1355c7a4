/*
 * Supplies a TBJoinDao by calling RoomModule.provideTBJoinDao on the module held in the field.
 * Each get() reaches the module method again, since the factory keeps no copy.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.trainer_batch_join.TBJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideTBJoinDaoFactory implements Factory<TBJoinDao> {
  private final RoomModule module;

  public RoomModule_ProvideTBJoinDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public TBJoinDao get() {
    return provideTBJoinDao(module);
  }

  public static RoomModule_ProvideTBJoinDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideTBJoinDaoFactory(module);
  }

  public static TBJoinDao provideTBJoinDao(RoomModule instance) {
    // A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideTBJoinDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
