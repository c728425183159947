/*
 * Fills the userRepository and userStore fields of an UpdateLoginPwdActivity. The Providers are
 * held as given; injectMembers calls get() on each and hands the results to the static setters
 * that write the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateLoginPwdActivity_MembersInjector implements MembersInjector<UpdateLoginPwdActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public UpdateLoginPwdActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<UpdateLoginPwdActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserStore> userStoreProvider) {
    return new UpdateLoginPwdActivity_MembersInjector(userRepositoryProvider, userStoreProvider);
  }

  /**
   * The repository is fetched and assigned before the store; whether get() yields a fresh or a
   * shared object depends on the binding, not on this class.
   */
  @Override
  public void injectMembers(UpdateLoginPwdActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * A direct field write, so these activity fields must stay non-private in this package.
   */
  public static void injectUserRepository(UpdateLoginPwdActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserStore(UpdateLoginPwdActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
