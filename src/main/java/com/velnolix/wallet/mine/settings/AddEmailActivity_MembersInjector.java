/*
 * Fills the userRepository and userStore fields of an AddEmailActivity. The two Providers are kept
 * unresolved; injectMembers calls get() on each and hands the results to the static setters, which
 * write the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddEmailActivity_MembersInjector implements MembersInjector<AddEmailActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public AddEmailActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<AddEmailActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserStore> userStoreProvider) {
    return new AddEmailActivity_MembersInjector(userRepositoryProvider, userStoreProvider);
  }

  /**
   * Every call resolves both Providers again, repository first; whether the same objects come back
   * depends on how they are bound.
   */
  @Override
  public void injectMembers(AddEmailActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Because the field is written directly, the activity must keep it non-private within this
   * package.
   */
  public static void injectUserRepository(AddEmailActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserStore(AddEmailActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
