/*
 * Builds HomeViewModel instances from an Application provider and a Repository provider. get()
 * asks both providers, Application first, and passes the results to newInstance, so each call
 * constructs a new view model. Whether the Application and Repository are shared across calls
 * depends on the providers.
 */
package com.velnolix.wallet.home;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  public HomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    return new HomeViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Constructs the view model directly, for callers that already hold both dependencies.
   */
  public static HomeViewModel newInstance(Application application, Repository repository) {
    return new HomeViewModel(application, repository);
  }
}
