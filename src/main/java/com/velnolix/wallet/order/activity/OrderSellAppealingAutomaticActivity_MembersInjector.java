/*
 * Supplies the CustomerServiceStore field of an OrderSellAppealingAutomaticActivity after the
 * activity has been constructed. The create method stores the provider in a new injector. Each
 * injectMembers call resolves the provider once and passes the store to the static
 * injectCustomerServiceStore method, which can also be called directly with a store already in
 * hand.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSellAppealingAutomaticActivity_MembersInjector implements MembersInjector<OrderSellAppealingAutomaticActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderSellAppealingAutomaticActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderSellAppealingAutomaticActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderSellAppealingAutomaticActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderSellAppealingAutomaticActivity instance) {
    // Asks the provider on each call, so whether activities share one store depends on the
    // provider's scope.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderSellAppealingAutomaticActivity instance,
      CustomerServiceStore customerServiceStore) {
    // The field is written directly, so it must not be made private.
    instance.customerServiceStore = customerServiceStore;
  }
}
