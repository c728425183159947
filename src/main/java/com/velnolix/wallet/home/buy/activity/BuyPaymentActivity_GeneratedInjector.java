/*
 * Declares one method that injects dependencies into a BuyPaymentActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyPaymentActivity_GeneratedInjector {
  void injectBuyPaymentActivity(BuyPaymentActivity buyPaymentActivity);
}
