/*
 * Fills the customerServiceStore and userStore fields of a UsdtRechargeFragment from two Providers
 * kept since construction. injectMembers fetches the customer service store first and then the
 * user store, and passes each to its own static setter. The setters assign the fields directly, so
 * both fields must be reachable from this package. Callers that already hold the values can use
 * the setters without going through a Provider.
 */
package com.velnolix.wallet.home.buy.fragment;

import com.velnolix.wallet.data.store.CustomerServiceStore;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsdtRechargeFragment_MembersInjector implements MembersInjector<UsdtRechargeFragment> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  private final Provider<UserStore> userStoreProvider;

  public UsdtRechargeFragment_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider,
      Provider<UserStore> userStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<UsdtRechargeFragment> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider,
      Provider<UserStore> userStoreProvider) {
    return new UsdtRechargeFragment_MembersInjector(customerServiceStoreProvider, userStoreProvider);
  }

  @Override
  public void injectMembers(UsdtRechargeFragment instance) {
    // Each Provider is queried at injection time, so a value is resolved only when a fragment is
    // actually injected.
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectCustomerServiceStore(UsdtRechargeFragment instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }

  public static void injectUserStore(UsdtRechargeFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
