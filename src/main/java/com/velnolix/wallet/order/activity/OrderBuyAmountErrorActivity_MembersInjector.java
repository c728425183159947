/*
 * Sets the CustomerServiceStore field on an OrderBuyAmountErrorActivity that already exists. The
 * create method wraps the store provider. The injectMembers method gets one store from that
 * provider per call and passes it to the static setter, which writes the field.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBuyAmountErrorActivity_MembersInjector implements MembersInjector<OrderBuyAmountErrorActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderBuyAmountErrorActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderBuyAmountErrorActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderBuyAmountErrorActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderBuyAmountErrorActivity instance) {
    // Each call resolves the provider again, so whether activities share one store depends on the
    // provider's scope.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderBuyAmountErrorActivity instance,
      CustomerServiceStore customerServiceStore) {
    // Direct field write, so the field must remain non-private and reachable from this package.
    instance.customerServiceStore = customerServiceStore;
  }
}
