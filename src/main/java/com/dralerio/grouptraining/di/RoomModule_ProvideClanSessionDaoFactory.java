/*
 * Supplies a ClanSessionDao by calling RoomModule.provideClanSessionDao on the stored module,
 * either through get() or the static helper. Both paths share the same null check.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.live_ranks.ClanSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideClanSessionDaoFactory implements Factory<ClanSessionDao> {
  private final RoomModule module;

  public RoomModule_ProvideClanSessionDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public ClanSessionDao get() {
    return provideClanSessionDao(module);
  }

  public static RoomModule_ProvideClanSessionDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideClanSessionDaoFactory(module);
  }

  public static ClanSessionDao provideClanSessionDao(RoomModule instance) {
    // A null return throws a NullPointerException with the message below, so consumers never
    // receive a null DAO.
    return Preconditions.checkNotNull(instance.provideClanSessionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
