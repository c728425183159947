/*
 * Declares one method that injects dependencies into a BuyCancelOrderActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyCancelOrderActivity_GeneratedInjector {
  void injectBuyCancelOrderActivity(BuyCancelOrderActivity buyCancelOrderActivity);
}
