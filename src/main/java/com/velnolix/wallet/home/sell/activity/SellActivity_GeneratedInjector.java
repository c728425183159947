/*
 * Declares one method that injects dependencies into a SellActivity.
 */
package com.velnolix.wallet.home.sell.activity;

public interface SellActivity_GeneratedInjector {
  void injectSellActivity(SellActivity sellActivity);
}
