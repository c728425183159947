/*
 * Fills the userRepository and customerServiceStore fields of a VerificationSmsActivity. The two
 * Providers stay unresolved until injectMembers, which calls get() on each and passes the results
 * to the static setters that assign the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerificationSmsActivity_MembersInjector implements MembersInjector<VerificationSmsActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public VerificationSmsActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  /**
   * Works like the constructor; nothing is fetched from either Provider here.
   */
  public static MembersInjector<VerificationSmsActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new VerificationSmsActivity_MembersInjector(userRepositoryProvider, customerServiceStoreProvider);
  }

  /**
   * UserRepository is resolved and assigned before CustomerServiceStore, so a failure in the
   * second get() leaves the first field set.
   */
  @Override
  public void injectMembers(VerificationSmsActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectUserRepository(VerificationSmsActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Writes the field directly, so the activity must keep it non-private in this package.
   */
  public static void injectCustomerServiceStore(VerificationSmsActivity instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
