/*
 * Builds LoginViewModel instances from four providers: the Application, a base Repository from the
 * mvvmframe library, a UserRepository and a UserStore. get() resolves each provider on every call
 * and passes the values to newInstance in constructor order, so each call yields a new view model.
 * The static create and newInstance methods let callers build the factory or the view model
 * directly.
 */
package com.velnolix.wallet.mine.login;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.UserRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public LoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Resolution order is application, repository, user repository, then user store. A throwing
   * provider stops the build before the constructor runs.
   */
  @Override
  public LoginViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), userRepositoryProvider.get(), userStoreProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    return new LoginViewModel_Factory(applicationProvider, repositoryProvider, userRepositoryProvider, userStoreProvider);
  }

  /**
   * Bypasses the providers entirely, for callers that already hold all four dependencies.
   */
  public static LoginViewModel newInstance(Application application, Repository repository,
      UserRepository userRepository, UserStore userStore) {
    return new LoginViewModel(application, repository, userRepository, userStore);
  }
}
