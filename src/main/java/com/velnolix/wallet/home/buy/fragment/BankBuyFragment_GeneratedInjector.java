/*
 * Declares one method that injects dependencies into a BankBuyFragment.
 */
package com.velnolix.wallet.home.buy.fragment;

public interface BankBuyFragment_GeneratedInjector {
  void injectBankBuyFragment(BankBuyFragment bankBuyFragment);
}
