/*
 * Supplies the RoomDBHelper itself by calling RoomModule.provideRoomDBHelper on the stored module.
 * Through the module, that is the database the DAO factories also draw from.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.RoomDBHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideRoomDBHelperFactory implements Factory<RoomDBHelper> {
  private final RoomModule module;

  public RoomModule_ProvideRoomDBHelperFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public RoomDBHelper get() {
    return provideRoomDBHelper(module);
  }

  public static RoomModule_ProvideRoomDBHelperFactory create(RoomModule module) {
    return new RoomModule_ProvideRoomDBHelperFactory(module);
  }

  public static RoomDBHelper provideRoomDBHelper(RoomModule instance) {
    // A null database helper throws a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideRoomDBHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
