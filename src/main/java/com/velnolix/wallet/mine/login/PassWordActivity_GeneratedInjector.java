/*
 * Declares the hook a component uses to inject a PassWordActivity.
 */
package com.velnolix.wallet.mine.login;

public interface PassWordActivity_GeneratedInjector {
  void injectPassWordActivity(PassWordActivity passWordActivity);
}
