/*
 * Declares the single method through which an UsdtRechargeRecordActivity receives injection.
 */
package com.velnolix.wallet.usdt.activity;

public interface UsdtRechargeRecordActivity_GeneratedInjector {
  void injectUsdtRechargeRecordActivity(UsdtRechargeRecordActivity uncheckedUsdtRechargeRecordActivity);
}
