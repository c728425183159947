/*
 * Declares one method that injects dependencies into an AddUpiKycActivity.
 */
package com.velnolix.wallet.home.sell.activity;

public interface AddUpiKycActivity_GeneratedInjector {
  void injectAddUpiKycActivity(AddUpiKycActivity addUpiKycActivity);
}
