/*
 * Declares the method a Dagger component implements to inject OrderSellAmountErrorActivity fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderSellAmountErrorActivity_GeneratedInjector {
  void injectOrderSellAmountErrorActivity(OrderSellAmountErrorActivity orderSellAmountErrorActivity);
}
