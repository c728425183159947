/*
 * Exposes KeyModule's constant true as a Dagger Factory. create returns one shared instance, which
 * the holder class builds on first use. Both get and provide delegate to KeyModule.provide.
 */
package com.velnolix.wallet.usdt.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsdtChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsdtChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsdtChargeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final UsdtChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsdtChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
