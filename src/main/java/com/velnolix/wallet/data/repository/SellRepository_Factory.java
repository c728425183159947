/*
 * Serves SellRepository objects: the shared factory from create() keeps no state, and get()
 * forwards to newInstance(), which returns a new repository on every call.
 */
package com.velnolix.wallet.data.repository;

import dagger.internal.Factory;

public final class SellRepository_Factory implements Factory<SellRepository> {
  @Override
  public SellRepository get() {
    return newInstance();
  }

  public static SellRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellRepository newInstance() {
    return new SellRepository();
  }

  private static final class InstanceHolder {
    private static final SellRepository_Factory INSTANCE = new SellRepository_Factory();
  }
}
