/*
 * Fills the userStore and customerServiceStore fields of a CollectionInformationActivity. The two
 * Providers stay unresolved until injectMembers, which calls get() on each and passes the results
 * to the static setters that write the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.store.CustomerServiceStore;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionInformationActivity_MembersInjector implements MembersInjector<CollectionInformationActivity> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<CustomerServiceStore> customerServiceStoreProvider;

  public CollectionInformationActivity_MembersInjector(Provider<UserStore> userStoreProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    this.userStoreProvider = userStoreProvider;
    this.customerServiceStoreProvider = customerServiceStoreProvider;
  }

  /**
   * Works like the constructor; no dependency is built here, only later when injectMembers runs.
   */
  public static MembersInjector<CollectionInformationActivity> create(
      Provider<UserStore> userStoreProvider,
      Provider<CustomerServiceStore> customerServiceStoreProvider) {
    return new CollectionInformationActivity_MembersInjector(userStoreProvider, customerServiceStoreProvider);
  }

  /**
   * UserStore is resolved and assigned before CustomerServiceStore, so a failure in the second
   * get() leaves the first field already set.
   */
  @Override
  public void injectMembers(CollectionInformationActivity instance) {
    injectUserStore(instance, userStoreProvider.get());
    injectCustomerServiceStore(instance, customerServiceStoreProvider.get());
  }

  public static void injectUserStore(CollectionInformationActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }

  public static void injectCustomerServiceStore(CollectionInformationActivity instance,
      CustomerServiceStore customerServiceStore) {
    instance.customerServiceStore = customerServiceStore;
  }
}
