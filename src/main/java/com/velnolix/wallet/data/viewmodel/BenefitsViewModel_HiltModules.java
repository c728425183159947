/*
 * Registers BenefitsViewModel in two class-keyed map bindings: BindsModule contributes the view
 * model itself under its class key, and KeyModule contributes true under that same key.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BenefitsViewModel_HiltModules {
  private BenefitsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BenefitsViewModel.class)
    public abstract ViewModel binds(BenefitsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the constant true, so this entry carries no data beyond its class key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(BenefitsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
