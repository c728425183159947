/*
 * Fills the two injected fields of an OrderSellPendingPaymentActivity as a Dagger MembersInjector.
 * The providers are captured once at construction, and each injectMembers call asks both for a
 * value and writes them through the static setters. The setters are public and static, so a caller
 * holding the values can set the fields without any provider.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderSellPendingPaymentActivity_MembersInjector implements MembersInjector<OrderSellPendingPaymentActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public OrderSellPendingPaymentActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<OrderSellPendingPaymentActivity> create(
      Provider<UserStore> userStoreProvider, Provider<UserRepository> userRepositoryProvider) {
    return new OrderSellPendingPaymentActivity_MembersInjector(userStoreProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(OrderSellPendingPaymentActivity instance) {
    // The user store is set before the user repository. Each get() runs at injection time, so the
    // providers' scoping decides whether instances are shared.
    injectUserStore(instance, userStoreProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserStore(OrderSellPendingPaymentActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUserRepository(OrderSellPendingPaymentActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
