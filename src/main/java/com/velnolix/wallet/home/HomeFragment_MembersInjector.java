/*
 * Injects a CustomerServiceStore into HomeFragment. On each call, injectMembers asks the stored
 * provider for a value and hands it to the static setter, which writes the fragment's
 * customerServiceStore field directly.
 */
package com.velnolix.wallet.home;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public HomeFragment_MembersInjector(Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new HomeFragment_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay non-private and reachable from this package; a
   * store obtained elsewhere can be passed in without a provider.
   */
  public static void injectCustomerServiceStore(HomeFragment instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
