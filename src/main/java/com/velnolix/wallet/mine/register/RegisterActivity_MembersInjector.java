/*
 * Fills two fields of a RegisterActivity, its user repository and its customer-service store, from
 * providers captured at construction. injectMembers resolves both providers on every call and
 * hands each assignment to a static helper, which callers may also use directly.
 */
package com.velnolix.wallet.mine.register;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.CustomerServiceStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public RegisterActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new RegisterActivity_MembersInjector(userRepositoryProvider, customerServiceStoreProvider);
  }

  /**
   * The repository is set first, then the store. If the repository provider throws, the store
   * field stays as it was.
   */
  @Override
  public void injectMembers(RegisterActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  /**
   * Direct assignment, so the field must be visible from this package. Passing null clears it.
   */
  public static void injectUserRepository(RegisterActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectCustomerServiceStore(RegisterActivity instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
