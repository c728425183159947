/*
 * Builds SellViewModel objects from an Application, a framework Repository and a SellRepository.
 * create() stores one provider per dependency in a new factory; get() resolves all three and calls
 * newInstance(), which passes them to the SellViewModel constructor in the same order.
 */
package com.velnolix.wallet.data.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.SellRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellViewModel_Factory implements Factory<SellViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SellRepository> sellRepositoryProvider;

  public SellViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<SellRepository> sellRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.sellRepositoryProvider = sellRepositoryProvider;
  }

  @Override
  public SellViewModel get() {
    // Each get() queries all three providers again, left to right, and returns a new view model.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), sellRepositoryProvider.get());
  }

  public static SellViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<SellRepository> sellRepositoryProvider) {
    return new SellViewModel_Factory(applicationProvider, repositoryProvider, sellRepositoryProvider);
  }

  /**
   * Used by get() and usable on its own when the three objects are already at hand.
   */
  public static SellViewModel newInstance(Application application, Repository repository,
      SellRepository sellRepository) {
    return new SellViewModel(application, repository, sellRepository);
  }
}
