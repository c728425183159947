/*
 * Registers SellViewModel in two maps keyed by SellViewModel.class: BindsModule contributes the
 * injected view model, exposed as ViewModel, and KeyModule contributes the constant true under the
 * same key.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private SellViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellViewModel.class)
    public abstract ViewModel binds(SellViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SellViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
