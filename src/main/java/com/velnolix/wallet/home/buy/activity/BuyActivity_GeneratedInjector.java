/*
 * Declares one method that injects dependencies into a BuyActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyActivity_GeneratedInjector {
  void injectBuyActivity(BuyActivity buyActivity);
}
