/*
 * Supplies a SessionDetailsDAO by delegating to RoomModule.provideSessionDetailsDAO on the module
 * given at construction. get() and the static helper run the same null-checked call.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.session_details.SessionDetailsDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideSessionDetailsDAOFactory implements Factory<SessionDetailsDAO> {
  private final RoomModule module;

  public RoomModule_ProvideSessionDetailsDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SessionDetailsDAO get() {
    return provideSessionDetailsDAO(module);
  }

  public static RoomModule_ProvideSessionDetailsDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideSessionDetailsDAOFactory(module);
  }

  public static SessionDetailsDAO provideSessionDetailsDAO(RoomModule instance) {
    // When the module returns null, this throws a NullPointerException, so callers never receive a
    // null DAO.
    return Preconditions.checkNotNull(instance.provideSessionDetailsDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
