/*
 * Sets the customerServiceStore field of an UsdtRechargeStatusActivity as a Dagger
 * MembersInjector. The provider is kept from construction, and each injectMembers call takes one
 * value from it and passes it to the static setter.
 */
package com.velnolix.wallet.usdt.activity;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UsdtRechargeStatusActivity_MembersInjector implements MembersInjector<UsdtRechargeStatusActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public UsdtRechargeStatusActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<UsdtRechargeStatusActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new UsdtRechargeStatusActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(UsdtRechargeStatusActivity instance) {
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectCustomerServiceStore(UsdtRechargeStatusActivity instance,
      CustomerServiceStore customerServiceStore) {
    // This writes the field directly, so the field must not be private and must be visible from
    // this package.
    instance.customerServiceStore = customerServiceStore;
  }
}
