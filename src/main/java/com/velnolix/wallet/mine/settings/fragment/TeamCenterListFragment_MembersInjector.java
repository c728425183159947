/*
 * Fills the repository field of a TeamCenterListFragment that already exists, rather than
 * constructing one. The create method wraps a provider in a new injector. The injectMembers method
 * then takes one TeamCenterRepository from that provider on each call and passes it to the static
 * setter.
 */
package com.velnolix.wallet.mine.settings.fragment;

import com.velnolix.wallet.data.repository.TeamCenterRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeamCenterListFragment_MembersInjector implements MembersInjector<TeamCenterListFragment> {
  private final Provider<TeamCenterRepository> teamCenterRepositoryProvider;

  public TeamCenterListFragment_MembersInjector(
      Provider<TeamCenterRepository> teamCenterRepositoryProvider) {
    this.teamCenterRepositoryProvider = teamCenterRepositoryProvider;
  }

  public static MembersInjector<TeamCenterListFragment> create(
      Provider<TeamCenterRepository> teamCenterRepositoryProvider) {
    return new TeamCenterListFragment_MembersInjector(teamCenterRepositoryProvider);
  }

  @Override
  public void injectMembers(TeamCenterListFragment instance) {
    // The provider is asked again on every call, so whether fragments share one repository depends
    // only on how that provider is scoped.
    injectTeamCenterRepository(instance, teamCenterRepositoryProvider.get());
  }

  public static void injectTeamCenterRepository(TeamCenterListFragment instance,
      TeamCenterRepository teamCenterRepository) {
    // Assigns the field directly, so the field must remain non-private and reachable from this
    // package.
    instance.teamCenterRepository = teamCenterRepository;
  }
}
