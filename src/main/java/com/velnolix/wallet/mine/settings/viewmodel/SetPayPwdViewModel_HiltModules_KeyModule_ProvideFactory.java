/*
 * Wraps KeyModule.provide as a stateless Dagger factory. A single instance is shared through a
 * lazily loaded holder class, and each get call simply forwards to the module method.
 */
package com.velnolix.wallet.mine.settings.viewmodel;

import dagger.internal.Factory;

public final class SetPayPwdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetPayPwdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM creates INSTANCE only when InstanceHolder is first loaded, so the shared instance is
    // created lazily and exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPayPwdViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SetPayPwdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPayPwdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
