/*
 * Supplies BenefitsRepository objects through the Factory interface: create() hands out one shared
 * factory, and each get() call builds a fresh repository with the no-argument constructor via
 * newInstance().
 */
package com.velnolix.wallet.data.repository;

import dagger.internal.Factory;

public final class BenefitsRepository_Factory implements Factory<BenefitsRepository> {
  @Override
  public BenefitsRepository get() {
    return newInstance();
  }

  public static BenefitsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BenefitsRepository newInstance() {
    return new BenefitsRepository();
  }

  private static final class InstanceHolder {
    private static final BenefitsRepository_Factory INSTANCE = new BenefitsRepository_Factory();
  }
}
