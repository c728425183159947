/*
 * Declares a single void method that receives an UpdateLoginPwdActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface UpdateLoginPwdActivity_GeneratedInjector {
  void injectUpdateLoginPwdActivity(UpdateLoginPwdActivity updateLoginPwdActivity);
}
