/*
 * Fills the CustomerServiceStore field of an OrderSellAppealingActivity that already exists. The
 * create method wraps a provider. The injectMembers method draws one store from that provider on
 * each call and passes it to the static setter, which assigns the field.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSellAppealingActivity_MembersInjector implements MembersInjector<OrderSellAppealingActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderSellAppealingActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderSellAppealingActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderSellAppealingActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderSellAppealingActivity instance) {
    // The provider is resolved again on every call, so any sharing of the store across activities
    // follows the provider's scope.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderSellAppealingActivity instance,
      CustomerServiceStore customerServiceStore) {
    // Direct assignment, so the field must remain reachable from this package.
    instance.customerServiceStore = customerServiceStore;
  }
}
