/*
 * Declares the method a Dagger component implements to inject OrderBuyTimeOutActivity fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderBuyTimeOutActivity_GeneratedInjector {
  void injectOrderBuyTimeOutActivity(OrderBuyTimeOutActivity orderBuyTimeOutActivity);
}
