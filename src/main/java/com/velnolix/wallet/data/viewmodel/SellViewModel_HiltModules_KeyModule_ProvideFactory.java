/*
 * Exposes the Boolean from SellViewModel_HiltModules.KeyModule.provide() as a Dagger Factory;
 * get() and the static provide() both delegate to it, and create() hands back one shared instance.
 */
package com.velnolix.wallet.data.viewmodel;

import dagger.internal.Factory;

public final class SellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SellViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is only initialized when create() first reads INSTANCE, so the single factory
   * is built lazily and exactly once under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    private static final SellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
