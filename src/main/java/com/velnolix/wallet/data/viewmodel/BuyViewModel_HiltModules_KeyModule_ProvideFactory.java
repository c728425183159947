/*
 * Wraps BuyViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; one factory instance
 * is shared through InstanceHolder, and each get() returns the true value from that static method,
 * autoboxed.
 */
package com.velnolix.wallet.data.viewmodel;

import dagger.internal.Factory;

public final class BuyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BuyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BuyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BuyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
