/*
 * Creates BenefitsViewModel objects wired to a BenefitsRepository: create() captures a repository
 * provider, and get() pulls a repository from it and passes it to newInstance(), which calls the
 * view model constructor.
 */
package com.velnolix.wallet.data.viewmodel;

import com.velnolix.wallet.data.repository.BenefitsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BenefitsViewModel_Factory implements Factory<BenefitsViewModel> {
  private final Provider<BenefitsRepository> repositoryProvider;

  public BenefitsViewModel_Factory(Provider<BenefitsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BenefitsViewModel get() {
    // Each call fetches the repository anew, so the provider's binding decides whether view models
    // share one.
    return newInstance(repositoryProvider.get());
  }

  public static BenefitsViewModel_Factory create(
      Provider<BenefitsRepository> repositoryProvider) {
    return new BenefitsViewModel_Factory(repositoryProvider);
  }

  public static BenefitsViewModel newInstance(BenefitsRepository repository) {
    return new BenefitsViewModel(repository);
  }
}
