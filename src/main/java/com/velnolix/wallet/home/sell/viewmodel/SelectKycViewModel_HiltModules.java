/*
 * Declares two module classes for SelectKycViewModel. Both contribute to maps keyed by
 * SelectKycViewModel.class. BindsModule maps the class to the view model as a ViewModel. KeyModule
 * maps the same key to a Boolean.
 */
package com.velnolix.wallet.home.sell.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SelectKycViewModel_HiltModules {
  private SelectKycViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelectKycViewModel.class)
    public abstract ViewModel binds(SelectKycViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelectKycViewModel.class)
    public static boolean provide() {
      // The value is constant, so the entry carries information only through its class key.
      return true;
    }
  }
}
