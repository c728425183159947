/*
 * Writes a CustomerServiceStore into the field of an OrderBuySubmitAppealKYCActivity that already
 * exists. The create method stores the provider. The injectMembers method resolves that provider
 * once per call and passes the result to the static setter, which performs the assignment and can
 * also be called directly with a store.
 */
package com.velnolix.wallet.order.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderBuySubmitAppealKYCActivity_MembersInjector implements MembersInjector<OrderBuySubmitAppealKYCActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public OrderBuySubmitAppealKYCActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<OrderBuySubmitAppealKYCActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new OrderBuySubmitAppealKYCActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(OrderBuySubmitAppealKYCActivity instance) {
    // Every call asks the provider again, so whether the store is shared depends on the provider's
    // scope.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(OrderBuySubmitAppealKYCActivity instance,
      CustomerServiceStore customerServiceStore) {
    // Sets the field directly, which requires it to stay non-private within this package.
    instance.customerServiceStore = customerServiceStore;
  }
}
