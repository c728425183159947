/*
 * Exposes SellOrderActionViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>; create()
 * always returns the single instance held in InstanceHolder, and get() returns the autoboxed true
 * from provide().
 */
package com.velnolix.wallet.data.viewmodel;

import dagger.internal.Factory;

public final class SellOrderActionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellOrderActionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellOrderActionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SellOrderActionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellOrderActionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
