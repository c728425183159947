/*
 * Creates PassWordViewModel instances, which take no dependencies, through one shared factory.
 */
package com.velnolix.wallet.mine.login;

import dagger.internal.Factory;

public final class PassWordViewModel_Factory implements Factory<PassWordViewModel> {
  @Override
  public PassWordViewModel get() {
    return newInstance();
  }

  public static PassWordViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PassWordViewModel newInstance() {
    return new PassWordViewModel();
  }

  /**
   * The holder class defers building the shared factory until create() is first called. Class
   * initialisation guarantees this runs once, even across threads.
   */
  private static final class InstanceHolder {
    private static final PassWordViewModel_Factory INSTANCE = new PassWordViewModel_Factory();
  }
}
