/*
 * Builds BuyViewModel objects from three dependencies: the Application, a framework Repository and
 * a BuyRepository. create() stores one provider per dependency in a new factory; get() resolves
 * all three and passes them to newInstance(), which calls the constructor with them in that order.
 */
package com.velnolix.wallet.data.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.BuyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyViewModel_Factory implements Factory<BuyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<BuyRepository> buyRepositoryProvider;

  public BuyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<BuyRepository> buyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.buyRepositoryProvider = buyRepositoryProvider;
  }

  @Override
  public BuyViewModel get() {
    // Java evaluates arguments left to right, so the application provider is queried first, then
    // the framework repository, then BuyRepository; each call of get() queries all three again.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), buyRepositoryProvider.get());
  }

  public static BuyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<BuyRepository> buyRepositoryProvider) {
    return new BuyViewModel_Factory(applicationProvider, repositoryProvider, buyRepositoryProvider);
  }

  public static BuyViewModel newInstance(Application application, Repository repository, BuyRepository buyRepository) {
    return new BuyViewModel(application, repository, buyRepository);
  }
}
