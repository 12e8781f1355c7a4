/*
 * Supplies a BatchesDAO by calling RoomModule.provideBatchDAO on the stored module each time get()
 * runs. The static method makes the same null-checked call without needing a factory instance.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.batch.BatchesDAO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideBatchDAOFactory implements Factory<BatchesDAO> {
  private final RoomModule module;

  public RoomModule_ProvideBatchDAOFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public BatchesDAO get() {
    return provideBatchDAO(module);
  }

  public static RoomModule_ProvideBatchDAOFactory create(RoomModule module) {
    return new RoomModule_ProvideBatchDAOFactory(module);
  }

  public static BatchesDAO provideBatchDAO(RoomModule instance) {
    // A null DAO from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideBatchDAO(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
