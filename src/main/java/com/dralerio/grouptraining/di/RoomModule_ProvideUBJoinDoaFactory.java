/*
 * Supplies a UBJoinDao through RoomModule.provideUBJoinDoa, and it uses the module method's
 * spelling for its own class and helper names. get() forwards to the static helper with the stored
 * module.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideUBJoinDoaFactory implements Factory<UBJoinDao> {
  private final RoomModule module;

  public RoomModule_ProvideUBJoinDoaFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public UBJoinDao get() {
    return provideUBJoinDoa(module);
  }

  public static RoomModule_ProvideUBJoinDoaFactory create(RoomModule module) {
    return new RoomModule_ProvideUBJoinDoaFactory(module);
  }

  public static UBJoinDao provideUBJoinDoa(RoomModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideUBJoinDoa(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
