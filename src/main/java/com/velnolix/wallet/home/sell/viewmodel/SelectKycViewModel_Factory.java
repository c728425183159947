/*
 * Builds SelectKycViewModel instances from an Application and a Repository. get pulls both values
 * from the Providers passed at construction and delegates to newInstance. create wraps the
 * Providers in a new factory, and newInstance lets callers build a view model from values they
 * already hold.
 */
package com.velnolix.wallet.home.sell.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectKycViewModel_Factory implements Factory<SelectKycViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  public SelectKycViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SelectKycViewModel get() {
    // Both Providers are read on every call, so each get returns a new view model.
    return newInstance(applicationProvider.get(), repositoryProvider.get());
  }

  public static SelectKycViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider) {
    return new SelectKycViewModel_Factory(applicationProvider, repositoryProvider);
  }

  public static SelectKycViewModel newInstance(Application application, Repository repository) {
    return new SelectKycViewModel(application, repository);
  }
}
