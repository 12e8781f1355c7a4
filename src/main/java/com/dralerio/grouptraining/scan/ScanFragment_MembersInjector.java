/*
 * Copies one value from each of four providers into the matching fields of a ScanFragment. A
 * component gets the injector through create, and each injectMembers call asks every provider for
 * a value once, in the order context, device DAO, user DAO, join DAO, and passes it to that
 * field's static setter. Nothing is cached between calls.
 */
package com.dralerio.grouptraining.scan;

import android.content.Context;

import com.dralerio.grouptraining.db.devices.DeviceDao;
import com.dralerio.grouptraining.db.user.UserDAO;
import com.dralerio.grouptraining.db.user_batch_join.UBJoinDao;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector that fills the four injected fields of ScanFragment. Those fields must
 * stay non-private so the static setters below can assign them.
 */
public final class ScanFragment_MembersInjector implements MembersInjector<ScanFragment> {
  /**
   * Providers are kept unresolved; get() runs only inside injectMembers, so every injection asks
   * them again.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceDao> deviceDaoProvider;

  private final Provider<UserDAO> userDAOProvider;

  private final Provider<UBJoinDao> ubJoinDaoProvider;

  public ScanFragment_MembersInjector(Provider<Context> contextProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<UserDAO> userDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider) {
    this.contextProvider = contextProvider;
    this.deviceDaoProvider = deviceDaoProvider;
    this.userDAOProvider = userDAOProvider;
    this.ubJoinDaoProvider = ubJoinDaoProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ScanFragment> create(Provider<Context> contextProvider,
      Provider<DeviceDao> deviceDaoProvider, Provider<UserDAO> userDAOProvider,
      Provider<UBJoinDao> ubJoinDaoProvider) {
    return new ScanFragment_MembersInjector(contextProvider, deviceDaoProvider, userDAOProvider, ubJoinDaoProvider);
  }

  /**
   * Injecting the same fragment twice overwrites all four fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(ScanFragment instance) {
    injectContext(instance, contextProvider.get());
    injectDeviceDao(instance, deviceDaoProvider.get());
    injectUserDAO(instance, userDAOProvider.get());
    injectUbJoinDao(instance, ubJoinDaoProvider.get());
  }

  /**
   * A component can use these static setters to set one field without building the injector.
   */
  public static void injectContext(ScanFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectDeviceDao(ScanFragment instance, DeviceDao deviceDao) {
    instance.deviceDao = deviceDao;
  }

  public static void injectUserDAO(ScanFragment instance, UserDAO userDAO) {
    instance.userDAO = userDAO;
  }

  public static void injectUbJoinDao(ScanFragment instance, UBJoinDao ubJoinDao) {
    instance.ubJoinDao = ubJoinDao;
  }
}
