/*
 * Declares one method that injects dependencies into a FastBuyFragment.
 */
package com.velnolix.wallet.home.buy.fragment;

public interface FastBuyFragment_GeneratedInjector {
  void injectFastBuyFragment(FastBuyFragment fastBuyFragment);
}
