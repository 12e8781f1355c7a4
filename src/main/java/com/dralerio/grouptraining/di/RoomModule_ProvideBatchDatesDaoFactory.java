/*
 * Supplies a BatchDatesDao by delegating to RoomModule.provideBatchDatesDao on the module passed
 * at construction. get() keeps no copy, so each call reaches the module method.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.batch_dates.BatchDatesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideBatchDatesDaoFactory implements Factory<BatchDatesDao> {
  private final RoomModule module;

  public RoomModule_ProvideBatchDatesDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public BatchDatesDao get() {
    return provideBatchDatesDao(module);
  }

  public static RoomModule_ProvideBatchDatesDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideBatchDatesDaoFactory(module);
  }

  public static BatchDatesDao provideBatchDatesDao(RoomModule instance) {
    // If the module hands back null, this throws a NullPointerException rather than returning it.
    return Preconditions.checkNotNull(instance.provideBatchDatesDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
