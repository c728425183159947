/*
 * Fills the userStore and userRepository fields of a BuyActivity from two Providers kept since
 * construction. injectMembers asks each Provider for a value at call time, store first and then
 * repository, and passes each value to a static setter. The static setters can also be called
 * directly with values already in hand. Each setter assigns the field directly, so both fields
 * must be visible from this package.
 */
package com.velnolix.wallet.home.buy.activity;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyActivity_MembersInjector implements MembersInjector<BuyActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public BuyActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<BuyActivity> create(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new BuyActivity_MembersInjector(userStoreProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(BuyActivity instance) {
    // Provider.get runs on every injection, so whether instances are shared or fresh depends on
    // how each Provider is bound.
    injectUserStore(instance, userStoreProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserStore(BuyActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUserRepository(BuyActivity instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
