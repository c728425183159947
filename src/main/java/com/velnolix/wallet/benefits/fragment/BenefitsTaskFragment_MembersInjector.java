/*
 * Fills the userStore, userRepository and customerServiceStore fields of a BenefitsTaskFragment as
 * a Dagger MembersInjector. The three Providers are fixed at construction; injectMembers pulls one
 * value from each with get() and passes it to the matching static setter, in the order user store,
 * repository, customer-service store. The static setters write the fragment's fields directly, so
 * those fields must be reachable from this package, and the setters can also be called with values
 * that did not come from a Provider.
 */
package com.velnolix.wallet.benefits.fragment;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.CustomerServiceStore;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BenefitsTaskFragment_MembersInjector implements MembersInjector<BenefitsTaskFragment> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public BenefitsTaskFragment_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.userStoreProvider = userStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<BenefitsTaskFragment> create(Provider<UserStore> userStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new BenefitsTaskFragment_MembersInjector(userStoreProvider, userRepositoryProvider, customerServiceStoreProvider);
  }

  @Override
  public void injectMembers(BenefitsTaskFragment instance) {
    // get() runs on every injection, so whether fragments share an instance depends on how each
    // Provider is scoped.
    injectUserStore(instance, userStoreProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectUserStore(BenefitsTaskFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectUserRepository(BenefitsTaskFragment instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCustomerServiceStore(BenefitsTaskFragment instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
