/*
 * Declares one method that injects dependencies into a UPIBuyFragment.
 */
package com.velnolix.wallet.home.buy.fragment;

public interface UPIBuyFragment_GeneratedInjector {
  void injectUPIBuyFragment(UPIBuyFragment uPIBuyFragment);
}
