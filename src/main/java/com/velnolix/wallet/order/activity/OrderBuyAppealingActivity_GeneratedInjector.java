/*
 * Declares the method a Dagger component implements to inject OrderBuyAppealingActivity fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderBuyAppealingActivity_GeneratedInjector {
  void injectOrderBuyAppealingActivity(OrderBuyAppealingActivity orderBuyAppealingActivity);
}
