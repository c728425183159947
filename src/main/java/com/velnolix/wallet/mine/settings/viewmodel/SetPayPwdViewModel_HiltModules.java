/*
 * Groups two Dagger modules that register SetPayPwdViewModel under its class key. One module binds
 * the instance into a map of ViewModel values, and the other adds a Boolean entry under the same
 * key.
 */
package com.velnolix.wallet.mine.settings.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SetPayPwdViewModel_HiltModules {
  private SetPayPwdViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SetPayPwdViewModel.class)
    public abstract ViewModel binds(SetPayPwdViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SetPayPwdViewModel.class)
    public static boolean provide() {
      // The entry's value is a constant true, so only the presence of the key carries meaning.
      return true;
    }
  }
}
