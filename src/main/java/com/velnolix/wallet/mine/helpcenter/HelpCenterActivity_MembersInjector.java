/*
 * Injects the single customer-service store field of a HelpCenterActivity, taking a value from its
 * provider on each injectMembers call.
 */
package com.velnolix.wallet.mine.helpcenter;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpCenterActivity_MembersInjector implements MembersInjector<HelpCenterActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public HelpCenterActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<HelpCenterActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new HelpCenterActivity_MembersInjector(customerServiceStoreProvider);
  }

  /**
   * Calls the provider every time, so whether two activities share one store depends on the
   * binding's scope, not on this class.
   */
  @Override
  public void injectMembers(HelpCenterActivity instance) {
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  /**
   * Static, so callers can set the field without an injector instance. It overwrites any value
   * already there.
   */
  public static void injectCustomerServiceStore(HelpCenterActivity instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
