/*
 * Declares one method that injects dependencies into a SelectPaymentKycActivity.
 */
package com.velnolix.wallet.home.buy.activity;

public interface SelectPaymentKycActivity_GeneratedInjector {
  void injectSelectPaymentKycActivity(SelectPaymentKycActivity selectPaymentKycActivity);
}
