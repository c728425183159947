/*
 * Declares the single method through which a RewardsCardActivity receives injection.
 */
package com.velnolix.wallet.reward.activity;

public interface RewardsCardActivity_GeneratedInjector {
  void injectRewardsCardActivity(RewardsCardActivity uncheckedRewardsCardActivity);
}
