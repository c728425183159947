/*
 * Fills the teamCenterRepository and userStore fields of a TeamCenterActivity. Both Providers are
 * stored unresolved; injectMembers calls get() on each and passes the results to the static
 * setters, which assign the fields directly.
 */
package com.velnolix.wallet.mine.settings;

import com.velnolix.wallet.data.repository.TeamCenterRepository;
import com.velnolix.wallet.data.store.UserStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCenterActivity_MembersInjector implements MembersInjector<TeamCenterActivity> {
  private final Provider<TeamCenterRepository> teamCenterRepositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  public TeamCenterActivity_MembersInjector(
      Provider<TeamCenterRepository> teamCenterRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    this.teamCenterRepositoryProvider = teamCenterRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  /**
   * Works like the constructor; no dependency is created until injectMembers runs.
   */
  public static MembersInjector<TeamCenterActivity> create(
      Provider<TeamCenterRepository> teamCenterRepositoryProvider,
      Provider<UserStore> userStoreProvider) {
    return new TeamCenterActivity_MembersInjector(teamCenterRepositoryProvider, userStoreProvider);
  }

  /**
   * TeamCenterRepository is resolved and assigned before UserStore; if the second get() throws,
   * the first field is already set.
   */
  @Override
  public void injectMembers(TeamCenterActivity instance) {
    injectTeamCenterRepository(instance, teamCenterRepositoryProvider.get());
    injectUserStore(instance, userStoreProvider.get());
  }

  /**
   * Writes the field directly, so the activity must keep it non-private within this package.
   */
  public static void injectTeamCenterRepository(TeamCenterActivity instance,
      TeamCenterRepository teamCenterRepository) {
    instance.teamCenterRepository = teamCenterRepository;
  }

  public static void injectUserStore(TeamCenterActivity instance, UserStore userStore) {
    instance.userStore = userStore;
  }
}
