/*
 * Declares the single method through which an OrderSellFragment receives injection.
 */
package com.velnolix.wallet.order.fragment;

public interface OrderSellFragment_GeneratedInjector {
  void injectOrderSellFragment(OrderSellFragment uncheckedOrderSellFragment);
}
