/*
 * Constructs a new RegisterViewModel on each get() from three providers: the Application, the
 * mvvmframe Repository and a UserRepository. Unlike the login factory, it takes no UserStore.
 * create wraps providers, while newInstance takes values that are already resolved.
 */
package com.velnolix.wallet.mine.register;

import android.app.Application;

import com.king.frame.mvvmframe.data.Repository;
import com.velnolix.wallet.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Keeps the providers unresolved, so nothing is fetched until get() is called.
   */
  public RegisterViewModel_Factory(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Resolves all three providers on each call, so whether view models share a repository depends
   * on each binding's scope.
   */
  @Override
  public RegisterViewModel get() {
    return newInstance(applicationProvider.get(), repositoryProvider.get(), userRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<Repository> repositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RegisterViewModel_Factory(applicationProvider, repositoryProvider, userRepositoryProvider);
  }

  public static RegisterViewModel newInstance(Application application, Repository repository,
      UserRepository userRepository) {
    return new RegisterViewModel(application, repository, userRepository);
  }
}
