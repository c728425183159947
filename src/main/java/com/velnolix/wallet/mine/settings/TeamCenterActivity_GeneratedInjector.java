/*
 * Declares a single void method that receives a TeamCenterActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface TeamCenterActivity_GeneratedInjector {
  void injectTeamCenterActivity(TeamCenterActivity teamCenterActivity);
}
