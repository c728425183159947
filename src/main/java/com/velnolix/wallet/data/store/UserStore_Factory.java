/*
 * Supplies UserStore objects; the factory itself is a single shared instance from create(), and
 * each get() or newInstance() call constructs a new store with no arguments.
 */
package com.velnolix.wallet.data.store;

import dagger.internal.Factory;

public final class UserStore_Factory implements Factory<UserStore> {
  @Override
  public UserStore get() {
    return newInstance();
  }

  public static UserStore_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserStore newInstance() {
    return new UserStore();
  }

  private static final class InstanceHolder {
    private static final UserStore_Factory INSTANCE = new UserStore_Factory();
  }
}
