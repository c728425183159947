/*
 * Fills the userRepository and userStore fields of a SecurityCenterActivity. The Providers are
 * kept unresolved; injectMembers calls get() on each and passes the results to the static setters,
 * which write the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityCenterActivity_MembersInjector implements MembersInjector<SecurityCenterActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public SecurityCenterActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Works like the constructor; neither Provider is asked for an object until injectMembers runs.
   */
  public static MembersInjector<SecurityCenterActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserStore> userStoreProvider) {
    return new SecurityCenterActivity_MembersInjector(userRepositoryProvider, userStoreProvider);
  }

  /**
   * Resolves the repository first, then the store; each call fetches from the Providers again.
   */
  @Override
  public void injectMembers(SecurityCenterActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  public static void injectUserRepository(SecurityCenterActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserStore(SecurityCenterActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
