/*
 * Declares one method that injects dependencies into a BuyInfoSplitOrderActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyInfoSplitOrderActivity_GeneratedInjector {
  void injectBuyInfoSplitOrderActivity(BuyInfoSplitOrderActivity buyInfoSplitOrderActivity);
}
