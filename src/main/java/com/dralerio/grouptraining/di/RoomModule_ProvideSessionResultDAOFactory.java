/*
 * Supplies a SessionResultDAO by calling RoomModule.provideSessionResultDAO on the stored module.
 * The static form lets the same checked call run without creating a factory.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.session_result.SessionResultDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideSessionResultDAOFactory implements Factory<SessionResultDAO> {
  private final RoomModule module;

  public RoomModule_ProvideSessionResultDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SessionResultDAO get() {
    return provideSessionResultDAO(module);
  }

  public static RoomModule_ProvideSessionResultDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideSessionResultDAOFactory(module);
  }

  public static SessionResultDAO provideSessionResultDAO(RoomModule instance) {
    // A null DAO from the module causes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSessionResultDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
