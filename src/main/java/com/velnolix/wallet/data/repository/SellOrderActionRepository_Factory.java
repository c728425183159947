/*
 * Creates SellOrderActionRepository objects with no dependencies; get() and newInstance() both end
 * in the no-argument constructor, so each call yields a separate repository.
 */
package com.velnolix.wallet.data.repository;

import dagger.internal.Factory;

public final class SellOrderActionRepository_Factory implements Factory<SellOrderActionRepository> {
  @Override
  public SellOrderActionRepository get() {
    return newInstance();
  }

  public static SellOrderActionRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SellOrderActionRepository newInstance() {
    return new SellOrderActionRepository();
  }

  /**
   * JVM class initialization builds INSTANCE once, on the first create() call, and every later
   * create() returns that same object.
   */
  private static final class InstanceHolder {
    private static final SellOrderActionRepository_Factory INSTANCE = new SellOrderActionRepository_Factory();
  }
}
