/*
 * Supplies a UserDAO by calling RoomModule.provideUserDAO on the stored module each time get()
 * runs. The static helper makes the same checked call without an instance.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.user.UserDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideUserDAOFactory implements Factory<UserDAO> {
  private final RoomModule module;

  public RoomModule_ProvideUserDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public UserDAO get() {
    return provideUserDAO(module);
  }

  public static RoomModule_ProvideUserDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideUserDAOFactory(module);
  }

  public static UserDAO provideUserDAO(RoomModule instance) {
    // A null DAO from the module raises a NullPointerException instead of being returned.
    return Preconditions.checkNotNull(instance.provideUserDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
