/*
 * Builds OrderViewModel objects from an Application, a framework Repository and an
 * OrderRepository. A factory made by create() holds one provider for each of these; every get()
 * resolves them and forwards them to newInstance(), which invokes the view model constructor.
 */
package com.velnolix.wallet.data.viewmodel;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    // Providers are asked in argument order, application first, and are asked again on each call;
    // nothing is cached.
    return newInstance(applicationProvider.get(), repositoryProvider.get(), orderRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderViewModel_Factory(applicationProvider, repositoryProvider, orderRepositoryProvider);
  }

  /**
   * Takes already resolved objects, so callers can build a view model without providers.
   */
  public static OrderViewModel newInstance(Application application, Repository repository,
      OrderRepository orderRepository) {
    return new OrderViewModel(application, repository, orderRepository);
  }
}
