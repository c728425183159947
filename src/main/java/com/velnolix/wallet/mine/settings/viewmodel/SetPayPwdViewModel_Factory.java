/*
 * Builds SetPayPwdViewModel instances for Dagger from two providers, one for the Application and
 * one for the Repository. The create method stores the providers. Each get call resolves both
 * providers and passes the results to newInstance, which calls the view model constructor.
 */
package com.velnolix.wallet.mine.settings.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPayPwdViewModel_Factory implements Factory<SetPayPwdViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  public SetPayPwdViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetPayPwdViewModel get() {
    // No instance is cached, so every call returns a new view model and resolves both providers
    // again.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static SetPayPwdViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    return new SetPayPwdViewModel_Factory(applicationProvider, repositoryProvider);
  }

  /**
   * Takes already resolved arguments, so callers that hold the objects can build the view model
   * without any providers.
   */
  public static SetPayPwdViewModel newInstance(Application application, Repository repository) {
    return new SetPayPwdViewModel(application, repository);
  }
}
