/*
 * Declares the single method through which a SellCancelOrderActivity receives injection.
 */
package com.velnolix.wallet.order.activity;

public interface SellCancelOrderActivity_GeneratedInjector {
  void injectSellCancelOrderActivity(SellCancelOrderActivity uncheckedSellCancelOrderActivity);
}
