/*
 * Produces SellOrderActionViewModel objects backed by a SellOrderActionRepository: create() stores
 * a repository provider in a new factory, and get() resolves one repository and gives it to
 * newInstance(), which calls the constructor.
 */
package com.velnolix.wallet.data.viewmodel;

import com.velnolix.wallet.data.repository.SellOrderActionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SellOrderActionViewModel_Factory implements Factory<SellOrderActionViewModel> {
  private final Provider<SellOrderActionRepository> repositoryProvider;

  public SellOrderActionViewModel_Factory(
      Provider<SellOrderActionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SellOrderActionViewModel get() {
    // A repository is requested on each call, so sharing depends on the provider's binding.
    return newInstance(repositoryProvider.get());
  }

  public static SellOrderActionViewModel_Factory create(
      Provider<SellOrderActionRepository> repositoryProvider) {
    return new SellOrderActionViewModel_Factory(repositoryProvider);
  }

  public static SellOrderActionViewModel newInstance(SellOrderActionRepository repository) {
    return new SellOrderActionViewModel(repository);
  }
}
