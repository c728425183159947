/*
 * Supplies the CustomerServiceStore field of an OrderBuyAppealingAutomaticActivity after the
 * activity has been created. The create method wraps the provider in an injector. Each
 * injectMembers call takes one store from the provider and passes it through the static
 * injectCustomerServiceStore method, which callers can also use directly with a store they already
 * hold.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBuyAppealingAutomaticActivity_MembersInjector implements MembersInjector<OrderBuyAppealingAutomaticActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderBuyAppealingAutomaticActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderBuyAppealingAutomaticActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderBuyAppealingAutomaticActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderBuyAppealingAutomaticActivity instance) {
    // Resolves the provider once per call, so any sharing between activities follows the
    // provider's scope.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderBuyAppealingAutomaticActivity instance,
      CustomerServiceStore customerServiceStore) {
    // Assigns the field directly, so it must remain visible to this package.
    instance.customerServiceStore = customerServiceStore;
  }
}
