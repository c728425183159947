/*
 * Declares one method that injects dependencies into a SellHomeActivity.
 */
package com.velnolix.wallet.home.sell.activity;

public interface SellHomeActivity_GeneratedInjector {
  void injectSellHomeActivity(SellHomeActivity sellHomeActivity);
}
