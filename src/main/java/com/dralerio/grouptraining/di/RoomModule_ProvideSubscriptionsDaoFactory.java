/*
 * Supplies a SubscriptionDao through RoomModule.provideSubscriptionsDao; note the plural in the
 * method name against the singular type. get() forwards to the static helper with the stored
 * module.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.subscription.SubscriptionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideSubscriptionsDaoFactory implements Factory<SubscriptionDao> {
  private final RoomModule module;

  public RoomModule_ProvideSubscriptionsDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionDao get() {
    return provideSubscriptionsDao(module);
  }

  public static RoomModule_ProvideSubscriptionsDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideSubscriptionsDaoFactory(module);
  }

  public static SubscriptionDao provideSubscriptionsDao(RoomModule instance) {
    // If the module returns null, this throws a NullPointerException rather than passing null on.
    return Preconditions.checkNotNull(instance.provideSubscriptionsDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
