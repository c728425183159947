/*
 * Adds SellOrderActionViewModel to two maps keyed by its class: BindsModule maps the class to the
 * view model typed as ViewModel, and KeyModule maps it to the constant true.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SellOrderActionViewModel_HiltModules {
  private SellOrderActionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SellOrderActionViewModel.class)
    public abstract ViewModel binds(SellOrderActionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Same class key as BindsModule, so both maps hold an entry for SellOrderActionViewModel.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SellOrderActionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
