// Stand-in for the Hilt output of MVVMFrame's BaseAndroidViewModel (library not served).
package com.king.frame.mvvmframe.base;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class BaseAndroidViewModel_HiltModules {
  private BaseAndroidViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(BaseAndroidViewModel.class)
    public abstract ViewModel binds(BaseAndroidViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(BaseAndroidViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
