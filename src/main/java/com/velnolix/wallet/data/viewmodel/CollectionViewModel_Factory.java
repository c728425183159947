/*
 * Creates CollectionViewModel objects from an Application, a framework Repository and a
 * CollectionRepository. The constructor and create() take one provider for each; get() resolves
 * them and calls newInstance(), which passes the three objects straight to the view model
 * constructor.
 */
package com.velnolix.wallet.data.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.CollectionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionViewModel_Factory implements Factory<CollectionViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<CollectionRepository> collectionRepositoryProvider;

  public CollectionViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.collectionRepositoryProvider = collectionRepositoryProvider;
  }

  @Override
  public CollectionViewModel get() {
    // All three providers are read on every call, left to right, so a new view model reuses
    // objects only when the providers return shared ones.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), collectionRepositoryProvider.get());
  }

  public static CollectionViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<CollectionRepository> collectionRepositoryProvider) {
    return new CollectionViewModel_Factory(applicationProvider, repositoryProvider, collectionRepositoryProvider);
  }

  /**
   * Callable directly with ready objects, bypassing the providers.
   */
  public static CollectionViewModel newInstance(Application application, Repository repository,
      CollectionRepository collectionRepository) {
    return new CollectionViewModel(application, repository, collectionRepository);
  }
}
