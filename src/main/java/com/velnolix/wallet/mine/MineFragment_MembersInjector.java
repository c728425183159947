/*
 * Fills three fields of an existing MineFragment from Dagger providers: a user repository, a user
 * store and a customer-service store. The providers are captured once at construction. Each
 * injectMembers call asks every provider again, so the scope of each binding decides whether
 * fragments share instances. The static inject methods each write one field and can be called on
 * their own.
 */
package com.velnolix.wallet.mine;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.CustomerServiceStore;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public MineFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserStore> userStoreProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new MineFragment_MembersInjector(userRepositoryProvider, userStoreProvider, customerServiceStoreProvider);
  }

  /**
   * Order is fixed: repository, then user store, then customer-service store. A provider that
   * throws leaves the later fields unset.
   */
  @Override
  public void injectMembers(MineFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  /**
   * Writes straight to the field, so the field must be visible from this package. A null argument
   * is stored as it is.
   */
  public static void injectUserRepository(MineFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserStore(MineFragment instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectCustomerServiceStore(MineFragment instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
