/*
 * Exposes KeyModule's Boolean binding through the Factory interface. get and provide both forward
 * to KeyModule.provide. create always returns one shared instance.
 */
package com.velnolix.wallet.home.sell.viewmodel;

import dagger.internal.Factory;

public final class AddUpiKycViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddUpiKycViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized on first access, so the JVM builds the single instance lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddUpiKycViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddUpiKycViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddUpiKycViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
