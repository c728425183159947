/*
 * Declares the single method through which a RewardsListFragment receives injection.
 */
package com.velnolix.wallet.reward.fragment;

public interface RewardsListFragment_GeneratedInjector {
  void injectRewardsListFragment(RewardsListFragment uncheckedRewardsListFragment);
}
