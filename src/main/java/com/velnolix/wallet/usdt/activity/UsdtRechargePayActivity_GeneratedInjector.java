/*
 * Declares the single method through which an UsdtRechargePayActivity receives injection.
 */
package com.velnolix.wallet.usdt.activity;

public interface UsdtRechargePayActivity_GeneratedInjector {
  void injectUsdtRechargePayActivity(UsdtRechargePayActivity uncheckedUsdtRechargePayActivity);
}
