/*
 * Binds CollectionViewModel into two maps keyed by its class: BindsModule adds the view model
 * itself, exposed as ViewModel, and KeyModule adds a constant true under the identical key.
 */
package com.velnolix.wallet.data.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class CollectionViewModel_HiltModules {
  private CollectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(CollectionViewModel.class)
    public abstract ViewModel binds(CollectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * KeyModule has only static members, so its private constructor blocks instances.
     */
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(CollectionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
