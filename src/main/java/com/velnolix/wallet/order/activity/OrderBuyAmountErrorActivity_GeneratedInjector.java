/*
 * Declares the method a Dagger component implements to inject OrderBuyAmountErrorActivity fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderBuyAmountErrorActivity_GeneratedInjector {
  void injectOrderBuyAmountErrorActivity(OrderBuyAmountErrorActivity orderBuyAmountErrorActivity);
}
