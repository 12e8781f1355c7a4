/*
 * Supplies a SessionDAO by calling RoomModule.provideSessionDAO on the stored module each time
 * get() runs. The factory holds nothing but the module.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.session.SessionDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideSessionDAOFactory implements Factory<SessionDAO> {
  private final RoomModule module;

  public RoomModule_ProvideSessionDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SessionDAO get() {
    return provideSessionDAO(module);
  }

  public static RoomModule_ProvideSessionDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideSessionDAOFactory(module);
  }

  public static SessionDAO provideSessionDAO(RoomModule instance) {
    // Turns a null result from the module into a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideSessionDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
