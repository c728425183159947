/*
 * Declares one method that injects dependencies into a SelectKycActivity.
 */
package com.velnolix.wallet.home.sell.activity;

public interface SelectKycActivity_GeneratedInjector {
  void injectSelectKycActivity(SelectKycActivity selectKycActivity);
}
