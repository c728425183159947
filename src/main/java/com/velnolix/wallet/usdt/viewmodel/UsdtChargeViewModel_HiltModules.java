/*
 * Groups the two Dagger modules that register UsdtChargeViewModel in maps keyed by class.
 * KeyModule puts a true entry under that class, and BindsModule maps the same key to the view
 * model itself, typed as a ViewModel.
 */
package com.velnolix.wallet.usdt.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UsdtChargeViewModel_HiltModules {
  private UsdtChargeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UsdtChargeViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UsdtChargeViewModel.class)
    public abstract ViewModel binds(UsdtChargeViewModel vm);
  }
}
