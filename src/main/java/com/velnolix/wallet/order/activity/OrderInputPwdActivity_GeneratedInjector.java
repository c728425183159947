/*
 * Declares the method a Dagger component implements to inject OrderInputPwdActivity fields.
 */
package com.velnolix.wallet.order.activity;

public interface OrderInputPwdActivity_GeneratedInjector {
  void injectOrderInputPwdActivity(OrderInputPwdActivity orderInputPwdActivity);
}
