/*
 * Declares the single method through which an OrderSellSubmitAppealActivity receives its injected
 * members.
 */
package com.velnolix.wallet.order.activity;

public interface OrderSellSubmitAppealActivity_GeneratedInjector {
  void injectOrderSellSubmitAppealActivity(
      OrderSellSubmitAppealActivity uncheckedOrderSellSubmitAppealActivity);
}
