/*
 * Fills the userStore field of a SellActivity. injectMembers takes a value from the Provider kept
 * since construction and hands it to the static setter. The setter assigns the field directly and
 * can also be used with a value already in hand.
 */
package com.velnolix.wallet.home.sell.activity;

import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SellActivity_MembersInjector implements MembersInjector<SellActivity> {
  private final Provider<UserStore> userStoreProvider;

  public SellActivity_MembersInjector(Provider<UserStore> userStoreProvider) {
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<SellActivity> create(Provider<UserStore> userStoreProvider) {
    return new SellActivity_MembersInjector(userStoreProvider);
  }

  @Override
  public void injectMembers(SellActivity instance) {
    // The Provider is consulted on each call, not cached here.
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserStore(SellActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
