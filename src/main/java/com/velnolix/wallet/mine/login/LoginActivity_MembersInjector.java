/*
 * Injects a LoginActivity's customer-service store field from one provider, which is resolved
 * again on every injectMembers call.
 */
package com.velnolix.wallet.mine.login;

import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  /**
   * Only keeps the provider. Nothing is resolved until injectMembers runs, so building the
   * injector never calls get on the store provider.
   */
  public LoginActivity_MembersInjector(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new LoginActivity_MembersInjector(customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  /**
   * Plain field assignment, so repeated calls replace the stored instance.
   */
  public static void injectCustomerServiceStore(LoginActivity instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
