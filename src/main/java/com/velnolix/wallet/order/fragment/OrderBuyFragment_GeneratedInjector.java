/*
 * Declares the single method through which an OrderBuyFragment receives injection.
 */
package com.velnolix.wallet.order.fragment;

public interface OrderBuyFragment_GeneratedInjector {
  void injectOrderBuyFragment(OrderBuyFragment uncheckedOrderBuyFragment);
}
