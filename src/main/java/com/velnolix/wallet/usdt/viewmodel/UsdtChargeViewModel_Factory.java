/*
 * Builds UsdtChargeViewModel instances for Dagger. get() pulls an Application and a Repository
 * from the providers held since construction and passes them to newInstance, which calls the
 * constructor. create only wraps the providers, and newInstance can be called on its own when both
 * arguments are already at hand.
 */
package com.velnolix.wallet.usdt.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsdtChargeViewModel_Factory implements Factory<UsdtChargeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  public UsdtChargeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UsdtChargeViewModel get() {
    // Each call yields a new view model, because nothing here caches it.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static UsdtChargeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    return new UsdtChargeViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static UsdtChargeViewModel newInstance(Application application, Repository repository) {
    return new UsdtChargeViewModel(application, repository);
  }
}
