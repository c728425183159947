/*
 * Declares the method a Dagger component implements to inject OrderSellAppealingAutomaticActivity
 * fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderSellAppealingAutomaticActivity_GeneratedInjector {
  void injectOrderSellAppealingAutomaticActivity(
      OrderSellAppealingAutomaticActivity orderSellAppealingAutomaticActivity);
}
