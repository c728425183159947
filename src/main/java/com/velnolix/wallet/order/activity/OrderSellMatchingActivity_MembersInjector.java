/*
 * Fills two fields of an OrderSellMatchingActivity that already exists: a UserStore and a
 * UserRepository, each drawn from its own provider. The create method builds an injector that
 * holds both providers. The injectMembers method resolves the providers and passes each result to
 * its own static setter. Each setter assigns one field and can be called by itself when only that
 * dependency needs to be set.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSellMatchingActivity_MembersInjector implements MembersInjector<OrderSellMatchingActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderSellMatchingActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderSellMatchingActivity> create(
      Provider<UserStore> userStoreProvider, Provider<UserRepository> userRepositoryProvider) {
    return new OrderSellMatchingActivity_MembersInjector(userStoreProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderSellMatchingActivity instance) {
    // Sets the store first and then the repository, resolving each provider exactly once per call;
    // if the first provider throws, the repository field is left untouched.
    injectUserStore(instance, userStoreProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserStore(OrderSellMatchingActivity instance, UserStore userStore) {
    // Direct field write, so userStore must remain non-private and reachable from this package.
    instance.userStore = userStore;
  }

  public static void injectUserRepository(OrderSellMatchingActivity instance,
      UserRepository userRepository) {
    // Direct field write, so userRepository must remain non-private and reachable from this
    // package.
    instance.userRepository = userRepository;
  }
}
