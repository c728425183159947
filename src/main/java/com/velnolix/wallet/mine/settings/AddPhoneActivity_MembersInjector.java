/*
 * Fills the userRepository and userStore fields of an AddPhoneActivity. The two Providers are
 * stored as given, and injectMembers calls get() on each before passing the results to the static
 * setters that assign the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPhoneActivity_MembersInjector implements MembersInjector<AddPhoneActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public AddPhoneActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static MembersInjector<AddPhoneActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<UserStore> userStoreProvider) {
    return new AddPhoneActivity_MembersInjector(userRepositoryProvider, userStoreProvider);
  }

  /**
   * The repository is resolved and assigned before the store; if the second get() throws, the
   * first field is already set.
   */
  @Override
  public void injectMembers(AddPhoneActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * A direct field write, so these activity fields must stay non-private in this package.
   */
  public static void injectUserRepository(AddPhoneActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserStore(AddPhoneActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
