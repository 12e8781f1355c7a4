/*
 * Supplies a DeviceDao by calling RoomModule.provideDeviceDao on the module held in the field.
 * Each get() call goes to the module method again.
 */
package com.dralerio.grouptraining.di;

import com.dralerio.grouptraining.db.devices.DeviceDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideDeviceDaoFactory implements Factory<DeviceDao> {
  private final RoomModule module;

  public RoomModule_ProvideDeviceDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public DeviceDao get() {
    return provideDeviceDao(module);
  }

  public static RoomModule_ProvideDeviceDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideDeviceDaoFactory(module);
  }

  public static DeviceDao provideDeviceDao(RoomModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideDeviceDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
