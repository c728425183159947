/*
 * Provides TeamCenterRepository instances; create() always returns the one factory kept in
 * InstanceHolder, while get() builds an unshared repository each time through newInstance(), which
 * needs no arguments.
 */
package com.velnolix.wallet.data.repository;

import dagger.internal.Factory;

public final class TeamCenterRepository_Factory implements Factory<TeamCenterRepository> {
  @Override
  public TeamCenterRepository get() {
    return newInstance();
  }

  public static TeamCenterRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamCenterRepository newInstance() {
    return new TeamCenterRepository();
  }

  private static final class InstanceHolder {
    private static final TeamCenterRepository_Factory INSTANCE = new TeamCenterRepository_Factory();
  }
}
