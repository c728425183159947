/*
 * Declares one method that injects dependencies into a BuyPaymentBankActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyPaymentBankActivity_GeneratedInjector {
  void injectBuyPaymentBankActivity(BuyPaymentBankActivity buyPaymentBankActivity);
}
