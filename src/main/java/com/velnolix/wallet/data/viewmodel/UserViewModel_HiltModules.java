/*
 * Registers UserViewModel in two Dagger maps keyed by its class. BindsModule maps the key to the
 * injected UserViewModel, typed as ViewModel. KeyModule maps the same key to the constant true.
 * Neither module can be instantiated.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class UserViewModel_HiltModules {
  private UserViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    public abstract ViewModel binds(UserViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(UserViewModel.class)
    public static boolean provide() {
      // A constant entry: the key's presence in the map is what matters, not the value.
      return true;
    }
  }
}
