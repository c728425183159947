/*
 * Fills the userStore field of a FastBuyFragment. injectMembers takes a value from the Provider
 * kept since construction and passes it to the static setter. The setter assigns the field
 * directly and can also be called on its own.
 */
package com.velnolix.wallet.home.buy.fragment;

import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FastBuyFragment_MembersInjector implements MembersInjector<FastBuyFragment> {
  private final Provider<UserStore> userStoreProvider;

  public FastBuyFragment_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<FastBuyFragment> create(Provider<UserStore> userStoreProvider) {
    return new FastBuyFragment_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(FastBuyFragment instance) {
    // The Provider is asked again on each injection rather than once at construction.
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(FastBuyFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
