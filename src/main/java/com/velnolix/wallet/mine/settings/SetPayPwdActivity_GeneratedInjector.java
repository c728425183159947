/*
 * Declares a single void method that receives a SetPayPwdActivity instance to inject.
 */
package com.velnolix.wallet.mine.settings;

public interface SetPayPwdActivity_GeneratedInjector {
  void injectSetPayPwdActivity(SetPayPwdActivity setPayPwdActivity);
}
