/*
 * Wraps PassWordViewModel_HiltModules.KeyModule.provide as a Factory of Boolean, shared through a
 * lazily created single instance.
 */
package com.velnolix.wallet.mine.login;

import dagger.internal.Factory;

public final class PassWordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PassWordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PassWordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PassWordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PassWordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
