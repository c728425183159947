/*
 * Declares one method that injects dependencies into a BuyInfoConfirmOrderActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface BuyInfoConfirmOrderActivity_GeneratedInjector {
  void injectBuyInfoConfirmOrderActivity(BuyInfoConfirmOrderActivity buyInfoConfirmOrderActivity);
}
