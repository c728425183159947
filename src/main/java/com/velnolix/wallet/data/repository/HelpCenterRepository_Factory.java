/*
 * Produces HelpCenterRepository instances: create() returns a single lazily built factory held in
 * a nested class, and every get() delegates to newInstance(), constructing a new repository each
 * time.
 */
package com.velnolix.wallet.data.repository;

import dagger.internal.Factory;

public final class HelpCenterRepository_Factory implements Factory<HelpCenterRepository> {
  @Override
  public HelpCenterRepository get() {
    return newInstance();
  }

  public static HelpCenterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpCenterRepository newInstance() {
    return new HelpCenterRepository();
  }

  private static final class InstanceHolder {
    private static final HelpCenterRepository_Factory INSTANCE = new HelpCenterRepository_Factory();
  }
}
