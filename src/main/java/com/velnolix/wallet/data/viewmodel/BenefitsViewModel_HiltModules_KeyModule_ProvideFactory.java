/*
 * Exposes KeyModule.provide() of BenefitsViewModel_HiltModules as a Factory<Boolean>: create()
 * returns one shared stateless factory, and get() boxes the true returned by the static provide()
 * call.
 */
package com.velnolix.wallet.data.viewmodel;

import dagger.internal.Factory;

public final class BenefitsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BenefitsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BenefitsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BenefitsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BenefitsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
