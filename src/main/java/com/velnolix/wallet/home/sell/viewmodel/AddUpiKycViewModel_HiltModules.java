/*
 * Declares two module classes for AddUpiKycViewModel. Both contribute to maps keyed by
 * AddUpiKycViewModel.class. BindsModule maps the class to the view model as a ViewModel. KeyModule
 * maps the same key to a Boolean.
 */
package com.velnolix.wallet.home.sell.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddUpiKycViewModel_HiltModules {
  private AddUpiKycViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddUpiKycViewModel.class)
    public abstract ViewModel binds(AddUpiKycViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddUpiKycViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry carries information only through its class key.
      return true;
    }
  }
}
