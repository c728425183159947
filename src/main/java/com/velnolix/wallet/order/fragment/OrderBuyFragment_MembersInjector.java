/*
 * Sets the customerServiceStore field of an OrderBuyFragment as a Dagger MembersInjector. The
 * provider is held from construction, and each injectMembers call pulls one value from it and
 * hands it to the static setter, which writes the field directly.
 */
package com.velnolix.wallet.order.fragment;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderBuyFragment_MembersInjector implements MembersInjector<OrderBuyFragment> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderBuyFragment_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderBuyFragment> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderBuyFragment_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderBuyFragment instance) {
    // A new get() happens on every injection, so the provider's scope decides whether fragments
    // share one store.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderBuyFragment instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
