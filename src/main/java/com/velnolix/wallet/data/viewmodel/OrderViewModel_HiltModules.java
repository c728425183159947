/*
 * Registers OrderViewModel under OrderViewModel.class in two multibound maps: BindsModule
 * contributes the injected view model as a ViewModel, and KeyModule contributes the constant true.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
