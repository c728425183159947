/*
 * Declares one method that injects dependencies into a UsdtRechargeFragment.
 */
package com.velnolix.wallet.home.buy.fragment;

public interface UsdtRechargeFragment_GeneratedInjector {
  void injectUsdtRechargeFragment(UsdtRechargeFragment usdtRechargeFragment);
}
