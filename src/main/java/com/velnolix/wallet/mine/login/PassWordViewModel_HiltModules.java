/*
 * Adds PassWordViewModel to two Dagger maps under a lazy class key: a ViewModel binding and a
 * boolean entry set to true.
 */
package com.velnolix.wallet.mine.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PassWordViewModel_HiltModules {
  private PassWordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Needs no body, because Dagger resolves the value from whatever binding exists for
     * PassWordViewModel, such as PassWordViewModel_Factory.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PassWordViewModel.class)
    public abstract ViewModel binds(PassWordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PassWordViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
