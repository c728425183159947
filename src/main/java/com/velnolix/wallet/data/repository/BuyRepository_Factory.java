/*
 * Builds BuyRepository objects for the injector: create() wraps a UserStore provider in a new
 * factory, and each get() asks that provider for a store and passes it to newInstance(), which
 * calls the constructor.
 */
package com.velnolix.wallet.data.repository;

import com.velnolix.wallet.data.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyRepository_Factory implements Factory<BuyRepository> {
  private final Provider<UserStore> userStoreProvider;

  public BuyRepository_Factory(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public BuyRepository get() {
    return newInstance(userStoreProvider.get());
  }

  public static BuyRepository_Factory create(Provider<UserStore> userStoreProvider) {
    return new BuyRepository_Factory(userStoreProvider);
  }

  public static BuyRepository newInstance(UserStore userStore) {
    return new BuyRepository(userStore);
  }
}
